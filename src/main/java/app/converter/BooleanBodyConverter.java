/*
 * Turns a whole response body's text into a Boolean: true only for "true" in any letter case,
 * false for any other text.
 */
package app.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class BooleanBodyConverter implements Converter<ResponseBody, Boolean> {

    public static final BooleanBodyConverter INSTANCE = new BooleanBodyConverter();

    @Override
    public Boolean convert(ResponseBody value) throws IOException {
        return Boolean.valueOf(value.string());
    }
}
