/*
 * Reads the whole response body and returns its single character.
 */
package app.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class CharacterBodyConverter implements Converter<ResponseBody, Character> {

    public static final CharacterBodyConverter INSTANCE = new CharacterBodyConverter();

    @Override
    public Character convert(ResponseBody value) throws IOException {
        String s = value.string();
        // Any other length is rejected with an IOException naming it. An empty body reports 0, and
        // "ab" reports 2.
        if (s.length() != 1) throw new IOException("Expected body of length 1 for Character conversion but was " + s.length());
        return Character.valueOf(s.charAt(0));
    }
}
