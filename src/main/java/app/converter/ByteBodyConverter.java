/*
 * Parses the whole response body text as a decimal byte. Text outside -128..127, or text that is
 * not a number, throws NumberFormatException.
 */
package app.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class ByteBodyConverter implements Converter<ResponseBody, Byte> {

    public static final ByteBodyConverter INSTANCE = new ByteBodyConverter();

    @Override
    public Byte convert(ResponseBody value) throws IOException {
        return Byte.valueOf(value.string());
    }
}
