/*
 * Parses the whole response body text as a decimal long. Text beyond the long range, or
 * non-numeric text, throws NumberFormatException.
 */
package app.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class LongBodyConverter implements Converter<ResponseBody, Long> {

    public static final LongBodyConverter INSTANCE = new LongBodyConverter();

    @Override
    public Long convert(ResponseBody value) throws IOException {
        return Long.valueOf(value.string());
    }
}
