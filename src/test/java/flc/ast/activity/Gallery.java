package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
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
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.binding.EventGridBinding;
import flc.ast.HomeActivity;
import flc.ast.fragment.HomeFragmentTest;
import flc.ast.fragment.ToolFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The device gallery as the tests see it: Robolectric's MediaStore, which (unlike a device)
 * refuses the MIME type "image/*" that utilcode's save2Album inserts, so that type is narrowed
 * to the file's own before the insert. Also makes photos and waits for background work.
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

    /**
     * A PNG photo in the gallery, of w x h in one colour with the given colours painted into
     * rects {l,t,r,b,colour}; each one is newer than the last. Returns its file's path.
     */
    static String photo(String name, int w, int h, int color, int[]... rects) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        for (int[] r : rects) {
            for (int y = r[1]; y < r[3]; y++) for (int x = r[0]; x < r[2]; x++) bitmap.setPixel(x, y, r[4]);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name + ".png");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM");
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, ++sPhotos);
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    /**
     * The way a user reaches a photo tool: the home screen's tools tab, the tool's tile (0 collage
     * .. 5 long photo), the picker's photos at the given positions (newest first) and its confirm.
     * Returns the tool screen the picker starts, already set up.
     */
    static <T extends Activity> T openTool(Class<T> tool, int tile, int... picks) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        home.mDataBinding.ivTool.performClick();
        settle();
        EventGridBinding tiles = ((ToolFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ToolFragment && f.isVisible()).findFirst().get()).mDataBinding;
        new View[]{tiles.ivPuzzle, tiles.ivSticker, tiles.ivNine, tiles.ivMosaic, tiles.ivCartoon, tiles.ivLong}[tile].performClick();
        SelectPhotoActivity picker = Robolectric.buildActivity(SelectPhotoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        for (int pick : picks) HomeFragmentTest.tap(HomeFragmentTest.item(picker.mDataBinding.rvList, pick));
        HomeFragmentTest.tap(picker.mDataBinding.tvAction);
        Intent started = shadowOf(picker).getNextStartedActivity();
        assertEquals(tool.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(tool, started).setup().get();
    }

    /** The text of the last toast shown. */
    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Runs the main thread (clock moving on) until done holds; fails after 20 s. */
    static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
        }
        fail("timed out");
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
