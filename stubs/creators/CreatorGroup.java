/* Stand-in for an ExoPlayer Bundleable.Creator lambda class: restores a value from a Bundle. */
package creators;

import android.os.Bundle;

public interface CreatorGroup {
    Object fromBundle(Bundle bundle);
}
