/*
 * Checks PrimitiveConverterFactory in two ways: through Retrofit against a local MockWebServer,
 * and directly, where each scalar type and its boxed form is parsed from a plain-text body. Types
 * the factory does not handle fall through as null.
 */
package app.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class PrimitiveConverterFactoryTest {

    /**
     * One endpoint with a long request body and an Integer reply, so the factory handles both
     * directions.
     */
    interface Api {
        @POST("count")
        Call<Integer> count(@Body long value);
    }

    private final PrimitiveConverterFactory factory = new PrimitiveConverterFactory();

    /**
     * Passes null for Retrofit, so these response converters must work without it.
     */
    private Object convert(Type type, String body) throws IOException {
        Converter<ResponseBody, ?> converter = factory.responseBodyConverter(type, new Annotation[0], null);
        return converter.convert(ResponseBody.create(MediaType.get("text/plain"), body));
    }

    @Test
    public void retrofitSendsTheValueAsPlainTextAndReadsTheScalarReply() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("42"));
            // Port 0 lets the system pick a free loopback port, and server.url reflects it.
            server.start(java.net.InetAddress.getLoopbackAddress(), 0);
            Api api = new Retrofit.Builder().baseUrl(server.url("/"))
                    .addConverterFactory(new PrimitiveConverterFactory()).build().create(Api.class);

            assertEquals(Integer.valueOf(42), api.count(7L).execute().body());
            RecordedRequest request = server.takeRequest();
            // The long 7 goes out as its decimal text, with a UTF-8 text/plain content type.
            assertEquals("7", request.getBody().readUtf8());
            assertEquals("text/plain; charset=UTF-8", request.getHeader("Content-Type"));
        }
    }

    @Test
    public void otherTypesFallThrough() {
        // Reads the generic type List<Integer> from an anonymous class's field, since a class
        // literal cannot carry a type argument.
        Type listOfInteger = new Object() { List<Integer> field; }.getClass().getDeclaredFields()[0].getGenericType();
        // Null tells Retrofit this factory does not handle the type.
        assertNull(factory.responseBodyConverter(listOfInteger, new Annotation[0], null));
        assertNull(factory.requestBodyConverter(Object.class, new Annotation[0], new Annotation[0], null));
    }

    @Test
    public void scalarsFollowTheirStatedRules() throws IOException {
        assertEquals("a b", convert(String.class, "a b"));
        // Boolean parsing ignores case, and an empty body reads as false, not as an error.
        assertEquals(true, convert(boolean.class, "TRUE"));
        assertEquals(false, convert(Boolean.class, ""));
        assertEquals('x', convert(char.class, "x"));
        // Double parsing trims surrounding whitespace, but Integer parsing does not, so "42\n"
        // fails below.
        assertEquals(2.5, convert(Double.class, " 2.5\n"));
        // A float that overflows becomes infinity rather than an error. Integral types outside
        // their range throw: 128 for byte, 40000 for short, 2^63 for long.
        assertEquals(Float.POSITIVE_INFINITY, convert(float.class, "1e39"));
        assertEquals((short) -32768, convert(Short.class, "-32768"));
        assertThrows(NumberFormatException.class, () -> convert(byte.class, "128"));
        assertThrows(NumberFormatException.class, () -> convert(short.class, "40000"));
        assertThrows(NumberFormatException.class, () -> convert(Double.class, ""));
        assertThrows(NumberFormatException.class, () -> convert(Integer.class, "42\n"));
        assertThrows(NumberFormatException.class, () -> convert(long.class, "9223372036854775808"));
        // A char needs exactly one character; a two-character body gives an IOException that
        // reports length 2.
        IOException e = assertThrows(IOException.class, () -> convert(Character.class, "ab"));
        assertTrue(e.getMessage().endsWith("but was 2"));
    }
}
