/* Stand-in for the maker's editor mode enum: the main mode alone is named. */
package com.stark.imgedit;

public enum EditType {
    MAIN
}
