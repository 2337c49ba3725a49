/* Stand-in for ExoPlayer's Bundleable under a second name, with its typed Creator. */
package player;

import android.os.Bundle;

import media.BundleStorable;

public interface BundleSerializable extends BundleStorable {
    interface Creator<T extends BundleSerializable> extends BundleStorable.Factory {
        @Override
        T fromBundle(Bundle bundle);
    }
}
