/*
 * Parses the whole response body text as a decimal short. Values outside -32768..32767, or
 * non-numeric text, throw NumberFormatException.
 */
package app.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class ShortBodyConverter implements Converter<ResponseBody, Short> {

    public static final ShortBodyConverter INSTANCE = new ShortBodyConverter();

    @Override
    public Short convert(ResponseBody value) throws IOException {
        return Short.valueOf(value.string());
    }
}
