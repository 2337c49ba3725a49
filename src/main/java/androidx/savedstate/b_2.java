package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Map;
import java.util.Objects;

public final class b_2 {
   public final SavedStateRegistryOwner a;
   public final SavedStateRegistry b;

   public b_2(SavedStateRegistryOwner owner) {
      this.a = owner;
      this.b = new SavedStateRegistry();
   }

   /**
    * Restores the registry from savedState and hooks it to the owner's lifecycle; allowed only
    * while the lifecycle is still INITIALIZED, and a second restore throws.
    */
   public void a(Bundle savedState) {
      Lifecycle lifecycle = this.a.getLifecycle();
      if(lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
         throw new IllegalStateException("Restarter must be created only during owner\'s initialization stage");
      } else {
         lifecycle.addObserver(new Recreator(this.a));
         SavedStateRegistry registry = this.b;
         if(registry.isRestored()) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
         }

         // A null savedState means a fresh start, so nothing is restored; the registry reads the
         // key that b writes.
         registry.performRestore(lifecycle, savedState);
      }
   }

   public void b(Bundle outBundle) {
      SavedStateRegistry registry = this.b;
      Objects.requireNonNull(registry);
      // Restored entries are copied first so keys with no registered provider survive; provider
      // output written after overwrites a restored entry with the same key.
      registry.performSave(outBundle);
   }
}
