package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import collection.IterableMap;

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
      if(((LifecycleRegistry)lifecycle).b != Lifecycle.State.INITIALIZED) {
         throw new IllegalStateException("Restarter must be created only during owner\'s initialization stage");
      } else {
         lifecycle.a(new Recreator(this.a));
         SavedStateRegistry registry = this.b;
         if(registry.c) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
         }

         if(savedState != null) {
            // A null savedState means a fresh start, so nothing is restored; the key must match
            // the one b writes.
            registry.b = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
         }

         lifecycle.a(new SavedStateRegistry$1(registry));
         registry.c = true;
      }
   }

   public void b(Bundle outBundle) {
      SavedStateRegistry registry = this.b;
      Objects.requireNonNull(registry);
      Bundle components = new Bundle();
      Bundle restored = registry.b;
      // Restored entries are copied first so keys with no registered provider survive; provider
      // output written after overwrites a restored entry with the same key.
      if(restored != null) {
         components.putAll(restored);
      }

      IterableMap.EntryIterator iterator = registry.a_5.entryIterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         components.putBundle((String)entry.getKey(), ((SavedStateRegistry.SavedStateProvider)entry.getValue()).saveState());
      }

      outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
   }
}
