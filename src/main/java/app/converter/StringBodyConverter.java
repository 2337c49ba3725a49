/*
 * Returns the whole response body as text, read by ResponseBody.string(), which decodes it with
 * the body's charset.
 */
package app.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class StringBodyConverter implements Converter<ResponseBody, String> {

    public static final StringBodyConverter INSTANCE = new StringBodyConverter();

    @Override
    public String convert(ResponseBody value) throws IOException {
        return value.string();
    }
}
