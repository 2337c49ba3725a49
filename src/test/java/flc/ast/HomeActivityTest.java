/*
 * Checks that the app's launch intent resolves to HomeActivity. After the full setup, the screen
 * must be bound through MainBinding, show the bottom tab bar and have the home tab selected.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.MainBinding;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherStartsHomeWithItsBottomTabs() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Compared by class name, since the launch intent carries only the component.
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        assertTrue(activity.mDataBinding instanceof MainBinding);
        assertEquals(View.VISIBLE, activity.mDataBinding.rlBottom.getVisibility());
        assertTrue(activity.mDataBinding.ivHome.isSelected());
    }
}
