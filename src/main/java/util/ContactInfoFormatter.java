package util;

import com.stark.file.transfer.core.TfContactInfo;

/**
 * A contact of a transfer as one line of text, for the log.
 */
public class ContactInfoFormatter {

    public static String format(TfContactInfo info) {
        return info == null ? "null" : info.name + " <" + info.phone + ">";
    }
}
