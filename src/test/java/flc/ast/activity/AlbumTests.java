/*
 * Static helpers for the album and passcode tests under Robolectric. A test calls reset first,
 * seeds the stored album and collect lists through SPUtil with Gson type tokens, then drives
 * screens with pick, open or follow. Between steps it advances the main looper with elapse. It
 * finds dialog buttons by their text with withText.
 */
package flc.ast.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bean.AlbumCollect;
import bean.AlbumItem;
import stark.common.basic.utils.SPUtil;

/** Shared steps of the album and passcode tests. */
final class AlbumTests {
    static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /** TestState's reset, and the screens' static hand-overs. */
    static void reset() throws ReflectiveOperationException {
        flc.ast.TestState.reset();
        // These statics outlive any activity, so a value one test leaves, such as isUpdate set to
        // true, would change how the next test's screen opens.
        CreatePrivacyAlbumActivity.albumId = "";
        SetPwdActivity.isUpdate = false;
        SetSecureQuestionActivity.isUpdate = false;
        PrivacyAlbumActivity.sEnterPrivacy = false;
    }

    static void elapse(int ms) {
        // Moves the main looper's clock forward by ms and runs the tasks that fall due in that
        // time, so elapse(500) runs a task posted with a 300 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String str(int id) {
        return ctx().getString(id);
    }

    static List<AlbumItem> albums() {
        // The type must match the one store passes to putObject so the read and the write pair up.
        return SPUtil.getObject(ctx(), new TypeToken<List<AlbumItem>>() {}.getType());
    }

    static List<AlbumCollect> collects() {
        return SPUtil.getObject(ctx(), new TypeToken<List<AlbumCollect>>() {}.getType());
    }

    static AlbumItem album(String id, int type, String name, String... paths) {
        AlbumItem item = new AlbumItem();
        item.id = id;
        item.type = type;
        item.name = name;
        // A fixed date keeps the tests independent of today's clock.
        item.date = "2024-05-01";
        // The cover is the first path; an album made with no paths has a null cover.
        item.cover = paths.length > 0 ? paths[0] : null;
        // Copied into an ArrayList because Arrays.asList is fixed-size, and screens may add or
        // remove paths.
        item.paths = new ArrayList<>(Arrays.asList(paths));
        return item;
    }

    static void store(AlbumItem... items) {
        SPUtil.putObject(ctx(), new ArrayList<>(Arrays.asList(items)), new TypeToken<List<AlbumItem>>() {}.getType());
    }

    static void storeCollect(String... paths) {
        List<AlbumCollect> list = new ArrayList<>();
        // All paths go into one collect entry named "c".
        list.add(new AlbumCollect("c", new ArrayList<>(Arrays.asList(paths))));
        SPUtil.putObject(ctx(), list, new TypeToken<List<AlbumCollect>>() {}.getType());
    }

    /** The picker hands back what the user chose, as SelectPhotoActivity does for mode 10. */
    static void pick(Activity caller, String... paths) {
        // Takes the latest start-for-result of the caller off Robolectric's queue; a caller that
        // started none gives null here and fails on .intent.
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(started, Activity.RESULT_OK,
                new Intent().putExtra("data", new ArrayList<>(Arrays.asList(paths))));
        flc.ast.TestState.idle();
    }

    /** Builds the screen that an activity started last, from the intent it started it with. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> open(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The cast is unchecked, so a wrong T only fails with ClassCastException where the caller
        // uses the result; setup runs the full create-to-resume lifecycle.
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
    }

    static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        return AlbumTests.<T>open(from).get();
    }

    static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Null when nothing was started, so tests can assert that a tap led nowhere.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The view showing a text in a window's tree, such as a DialogX button. */
    static View withText(View root, String text) {
        // contentEquals compares characters, so styled or spanned text still matches; the search
        // is depth-first and returns the first match in child order.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
