/*
 * Restores and saves a SavedStateRegistry on behalf of its owner. performRestore must run while
 * the owner's lifecycle is still INITIALIZED, and only once per registry; it adds a Recreator
 * observer, then lets the registry read the bundle. performSave hands the output bundle straight
 * to the registry.
 */
package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Map;
import java.util.Objects;

public final class SavedStateController {
   public final SavedStateRegistryOwner owner;
   public final SavedStateRegistry registry;

   public SavedStateController(SavedStateRegistryOwner owner) {
      this.owner = owner;
      this.registry = new SavedStateRegistry();
   }

   public void performRestore(Bundle savedState) {
      Lifecycle lifecycle = this.owner.getLifecycle();
      if(lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
         throw new IllegalStateException("Restarter must be created only during owner\'s initialization stage");
      } else {
         // The Recreator observer is added here, before the already-restored check, while the
         // lifecycle is still INITIALIZED.
         lifecycle.addObserver(new Recreator(this.owner));
         SavedStateRegistry registry = this.registry;
         if(registry.isRestored()) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
         }

         // A null savedState means a fresh start, so nothing is restored; the registry reads the
         // key that performSave writes.
         registry.performRestore(lifecycle, savedState);
      }
   }

   public void performSave(Bundle outBundle) {
      SavedStateRegistry registry = this.registry;
      Objects.requireNonNull(registry);
      registry.performSave(outBundle);
   }
}
