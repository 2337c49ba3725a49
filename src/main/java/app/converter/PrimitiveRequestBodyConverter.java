package app.converter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public final class PrimitiveRequestBodyConverter<T> implements Converter<T, RequestBody> {

    public static final PrimitiveRequestBodyConverter<Object> INSTANCE = new PrimitiveRequestBodyConverter<>();
    private static final MediaType MEDIA_TYPE = MediaType.get("text/plain; charset=UTF-8");

    @Override
    public RequestBody convert(T value) throws IOException {
        // The value's text is the body: 7 is sent as "7", true as "true".
        return RequestBody.create(MEDIA_TYPE, String.valueOf(value));
    }
}
