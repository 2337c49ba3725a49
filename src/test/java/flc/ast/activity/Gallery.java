package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static flc.ast.TestState.item;
import static flc.ast.TestState.page;
import static flc.ast.TestState.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import org.robolectric.Robolectric;

import app.binding.EventGridBinding;
import flc.ast.HomeActivity;
import flc.ast.fragment.ToolFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * The device gallery as the tests see it: Robolectric's MediaStore, which (unlike a device)
 * refuses the MIME type "image/*" that utilcode's save2Album inserts, so that type is narrowed
 * to the file's own before the insert. Also makes photos and videos in it.
 */
public final class Gallery {

    /** Also forgets the last tap, which FastClickUtil keeps across tests while the clock starts anew. */
    public static void install() throws Exception {
        flc.ast.TestState.reset();
        sPhotos = 0;
        ContentProvider media = ShadowContentResolver.getProvider(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ContentProvider narrowing = new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                return media.query(uri, projection, selection, args, order);
            }

            @Override
            public String getType(Uri uri) {
                return media.getType(uri);
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                if ("image/*".equals(values.getAsString(MediaStore.MediaColumns.MIME_TYPE))) {
                    String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
                    values.put(MediaStore.MediaColumns.MIME_TYPE, name.endsWith("PNG") ? "image/png" : "image/jpeg");
                }
                return media.insert(uri, values);
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return media.delete(uri, selection, args);
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return media.update(uri, values, selection, args);
            }

            @Override
            public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
                return media.openFile(uri, mode);
            }
        };
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        narrowing.attachInfo(RuntimeEnvironment.getApplication(), info);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, narrowing);
    }

    /** The photos made by photo(), which the gallery lists before what the tools save. */
    private static int sPhotos;

    /** How many images the tools have saved. */
    static int count() {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return (c == null ? 0 : c.getCount()) - sPhotos;
        }
    }

    /** The images the tools saved, in the order they were saved. */
    static List<Bitmap> images() throws Exception {
        List<Bitmap> images = new ArrayList<>();
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(collection, new String[]{MediaStore.MediaColumns._ID}, null, null, MediaStore.MediaColumns._ID)) {
            while (c != null && c.moveToNext()) {
                try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver()
                        .openInputStream(ContentUris.withAppendedId(collection, c.getLong(0)))) {
                    images.add(BitmapFactory.decodeStream(in));
                }
            }
        }
        return images.subList(sPhotos, images.size());
    }

    /** Inserts a MediaStore row (a date such as "2024-10-05T10:00"); its file gets the given date. Returns the file's path. */
    public static String insert(String name, boolean video, String date) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, video ? "Movies" : "DCIM");
        long time = LocalDateTime.parse(date).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, time / 1000);
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver()
                .insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            File file = new File(c.getString(0));
            file.getParentFile().mkdirs();
            file.createNewFile();
            file.setLastModified(time);
            return file.getPath();
        }
    }

    /**
     * A PNG photo in the gallery, of w x h in one colour with the given colours painted into
     * rects {l,t,r,b,colour}; each one is newer than the last. Returns its file's path.
     */
    public static String photo(String name, int w, int h, int color, int[]... rects) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        for (int[] r : rects) {
            for (int y = r[1]; y < r[3]; y++) for (int x = r[0]; x < r[2]; x++) bitmap.setPixel(x, y, r[4]);
        }
        String path = insert(name + ".png", false, LocalDateTime.of(2000, 1, 1, 0, 0).plusMinutes(++sPhotos).toString());
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return path;
    }

    /**
     * The way a user reaches a photo tool: the home screen's tools tab, the tool's tile (0 collage
     * .. 5 long photo), the picker's photos at the given positions (newest first) and its confirm.
     * Returns the tool screen the picker starts, already set up.
     */
    static <T extends Activity> T openTool(Class<T> tool, int tile, int... picks) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.mDataBinding.ivTool);
        EventGridBinding tiles = page(home, ToolFragment.class).mDataBinding;
        tap(new View[]{tiles.ivPuzzle, tiles.ivSticker, tiles.ivNine, tiles.ivMosaic, tiles.ivCartoon, tiles.ivLong}[tile]);
        SelectPhotoActivity picker = Robolectric.buildActivity(SelectPhotoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        for (int pick : picks) tap(item(picker.mDataBinding.rvList, pick));
        tap(picker.mDataBinding.tvAction);
        Intent started = shadowOf(picker).getNextStartedActivity();
        assertEquals(tool.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(tool, started).setup().get();
    }

    /** Moves the clock past the fast-click window and lets the views settle. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Whether two colours match within a JPEG's tolerance on each channel. */
    static boolean near(int expected, int actual) {
        for (int shift = 0; shift <= 16; shift += 8) {
            if (Math.abs(((expected >> shift) & 0xFF) - ((actual >> shift) & 0xFF)) > 40) return false;
        }
        return true;
    }

    private Gallery() {
    }
}
