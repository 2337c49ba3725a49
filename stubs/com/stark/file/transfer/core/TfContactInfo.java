/* Stand-in for the maker SDK's contact item of a transfer: a name and a phone number. */
package com.stark.file.transfer.core;

public class TfContactInfo implements Transferable {
    public final String name;
    public final String phone;

    public TfContactInfo(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    @Override
    public TransferableType getTransferType() {
        return TransferableType.CONTACT;
    }
}
