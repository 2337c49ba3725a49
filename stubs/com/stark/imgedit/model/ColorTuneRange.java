/* Stand-in for the maker's colour-tune ranges: each value runs from getMin() to getMin() + getRange(), with its neutral value (brightness 1, contrast 0, saturation 1) in the middle. */
package com.stark.imgedit.model;

public enum ColorTuneRange {
    BRIGHTNESS(0.5f, 1f), CONTRAST(-0.5f, 1f), SATURATION(0f, 2f);

    private final float min;
    private final float range;

    ColorTuneRange(float min, float range) {
        this.min = min;
        this.range = range;
    }

    public float getMin() {
        return min;
    }

    public float getRange() {
        return range;
    }
}
