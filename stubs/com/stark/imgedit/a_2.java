/* Stand-in for the maker's editor mode enum, written under its obfuscated name (the real name is unknown): the main mode alone is named. */
package com.stark.imgedit;

public enum a_2 {
    MAIN
}
