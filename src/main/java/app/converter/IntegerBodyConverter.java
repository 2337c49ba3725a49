/*
 * Parses the whole response body text as a decimal int. Text beyond the int range, or text that is
 * not a number, throws NumberFormatException.
 */
package app.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class IntegerBodyConverter implements Converter<ResponseBody, Integer> {

    public static final IntegerBodyConverter INSTANCE = new IntegerBodyConverter();

    @Override
    public Integer convert(ResponseBody value) throws IOException {
        return Integer.valueOf(value.string());
    }
}
