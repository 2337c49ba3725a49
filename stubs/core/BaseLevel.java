/* Stand-in for a base class of unknown origin that DefaultLevel extends: it keeps the level it is built with. */
package core;

public class BaseLevel {
    public final int level;

    public BaseLevel(int level) {
        this.level = level;
    }
}
