/* Stand-in for the maker's cartoon library, which is not served: opens an image given as a uri string (content:// or file://) or as a plain path. It keeps the Kotlin companion's shape. */
package com.stark.cartoonutil.lib.utils;

import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import java.io.FileInputStream;
import java.io.InputStream;

public class ImgUtil {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** isUri false reads uriString as a file path; null when it can't be opened. */
        public InputStream getInputStream(String uriString, boolean isUri) {
            try {
                Uri uri = Uri.parse(uriString);
                if (!isUri || uri.getScheme() == null) return new FileInputStream(uriString);
                if ("file".equals(uri.getScheme())) return new FileInputStream(uri.getPath());
                return Utils.getApp().getContentResolver().openInputStream(uri);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
