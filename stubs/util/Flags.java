/* Stand-in for ExoPlayer's FlagSet: the set of event flags of one round (handed on as it comes). */
package util;

public final class Flags {
}
