/*
 * Retrofit converter factory that claims String and the eight primitive types, boxed or not, in
 * both directions. Responses get a per-type singleton that parses the body text, and requests of
 * any of these types share PrimitiveRequestBodyConverter.INSTANCE. Types are matched by Class
 * identity, so a parameterized or any other Type never matches. For those, null is returned so
 * Retrofit asks the next registered factory.
 */
package app.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class PrimitiveConverterFactory extends Converter.Factory {

    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {

        // String is checked first. Each later line accepts both the wrapper and the primitive
        // Class, so int.class and Integer.class both get IntegerBodyConverter.
        if (type == String.class) return StringBodyConverter.INSTANCE;
        if (type == Boolean.class || type == boolean.class) return BooleanBodyConverter.INSTANCE;
        if (type == Byte.class || type == byte.class) return ByteBodyConverter.INSTANCE;
        if (type == Character.class || type == char.class) return CharacterBodyConverter.INSTANCE;
        if (type == Double.class || type == double.class) return DoubleBodyConverter.INSTANCE;
        if (type == Float.class || type == float.class) return FloatBodyConverter.INSTANCE;
        if (type == Integer.class || type == int.class) return IntegerBodyConverter.INSTANCE;
        if (type == Long.class || type == long.class) return LongBodyConverter.INSTANCE;
        if (type == Short.class || type == short.class) return ShortBodyConverter.INSTANCE;

        return null;
    }

    @Nullable
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // These are the same seventeen Class objects as the response side, all served by one
        // shared converter instance.
        if (type == String.class
                || type == boolean.class || type == Boolean.class
                || type == byte.class || type == Byte.class
                || type == char.class || type == Character.class
                || type == double.class || type == Double.class
                || type == float.class || type == Float.class
                || type == int.class || type == Integer.class
                || type == long.class || type == Long.class
                || type == short.class || type == Short.class) {
            return PrimitiveRequestBodyConverter.INSTANCE;
        }
        return null;
    }
}
