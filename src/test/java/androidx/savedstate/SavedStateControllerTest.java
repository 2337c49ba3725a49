/*
 * Runs SavedStateController under Robolectric with a minimal owner. It checks that restore is
 * accepted once, and only before the owner's lifecycle leaves its initial state. It also checks
 * that saving merges registered providers with restored entries that nobody consumed.
 */
package androidx.savedstate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedStateControllerTest {
    /**
     * Top-level Bundle key under which the registry's components are written and read back.
     */
    private static final String KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    private static final class Owner implements SavedStateRegistryOwner {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
        final SavedStateController controller = new SavedStateController(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }

        @NonNull
        @Override
        public SavedStateRegistry getSavedStateRegistry() {
            return controller.registry;
        }
    }

    /**
     * Builds the nested shape the registry reads: state[KEY][key] is a Bundle that holds value
     * under "v".
     */
    private static Bundle saved(String key, String value) {
        Bundle entry = new Bundle();
        entry.putString("v", value);
        Bundle components = new Bundle();
        components.putBundle(key, entry);
        Bundle state = new Bundle();
        state.putBundle(KEY, components);
        return state;
    }

    @Test
    public void restoresOnceDuringInitializationAndSavesProvidersOverRestoredEntries() {
        Owner owner = new Owner();
        Bundle state = saved("kept", "old");
        state.getBundle(KEY).putBundle("mine", new Bundle());
        // Restores a "kept" entry and an empty "mine" entry while the lifecycle is still in its
        // initial state.
        owner.controller.performRestore(state);
        // A second restore is refused, even with null state.
        assertThrows(IllegalStateException.class, () -> owner.controller.performRestore(null));
        owner.lifecycle.setCurrentState(Lifecycle.State.CREATED);

        Bundle mine = new Bundle();
        mine.putString("v", "new");
        owner.controller.registry.registerSavedStateProvider("mine", () -> mine);
        Bundle out = new Bundle();
        owner.controller.performSave(out);
        // Saving copies the unconsumed restored "kept" entry through unchanged, and the provider's
        // Bundle replaces the restored "mine" entry.
        assertEquals("old", out.getBundle(KEY).getBundle("kept").getString("v"));
        assertEquals("new", out.getBundle(KEY).getBundle("mine").getString("v"));
        // Saving does not consume restored state, so "kept" can still be read afterwards.
        assertEquals("old", owner.controller.registry.consumeRestoredStateForKey("kept").getString("v"));
    }

    /**
     * Reaching CREATED before any restore makes even the first performRestore throw, with exactly
     * this message.
     */
    @Test
    public void restoreAfterInitializationIsRefused() {
        Owner owner = new Owner();
        owner.lifecycle.setCurrentState(Lifecycle.State.CREATED);
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> owner.controller.performRestore(null));
        assertEquals("Restarter must be created only during owner's initialization stage", e.getMessage());
    }
}
