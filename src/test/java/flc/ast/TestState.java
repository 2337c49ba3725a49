package flc.ast;

import com.blankj.utilcode.util.Utils;
import com.kongzue.dialogx.DialogX;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import stark.common.basic.utils.FastClickUtil;

/** What outlives a test in one JVM while Robolectric starts a new app and clock for each. */
public final class TestState {
    public static void reset() throws ReflectiveOperationException {
        // The tap debounce keeps its last tap, while the clock starts again.
        Field last = FastClickUtil.class.getDeclaredField("sLastClick");
        last.setAccessible(true);
        last.setLong(null, 0);
        // DialogX holds the last test's screen until it is told of the new app.
        DialogX.init(RuntimeEnvironment.getApplication());
        // What utilcode's content provider does at an app's start (Robolectric registers none).
        Utils.init(RuntimeEnvironment.getApplication());
    }
}
