/*
 * Defines a final level whose no-argument constructor passes 1 to BaseLevel's constructor.
 */
package app.level;

import core.BaseLevel;

public final class DefaultLevel extends BaseLevel {
    public DefaultLevel(){
        super(1);
    }
}
