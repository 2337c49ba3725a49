/* Stand-in for ExoPlayer's FlagSet: the set of event flags of one round. */
package util;

import java.util.BitSet;

public final class Flags {
    public final BitSet flags = new BitSet();
}
