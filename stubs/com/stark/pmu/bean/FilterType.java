/* Stand-in for the maker's photo-movie UI filters; each carries the ffmpeg filter graph that gives its look. */
package com.stark.pmu.bean;

public enum FilterType {
    NONE("null"), GRAY("hue=s=0"), SNOW("noise=alls=40:allf=t,eq=brightness=0.08"), KUWAHARA("boxblur=2:1,eq=saturation=1.3"),
    LUT1("colorchannelmixer=rr=1.1:bb=0.85"), LUT2("colorchannelmixer=rr=0.9:bb=1.15"),
    CAMEO("hue=s=0,convolution=-2 -1 0 -1 1 1 0 1 2:-2 -1 0 -1 1 1 0 1 2:-2 -1 0 -1 1 1 0 1 2:-2 -1 0 -1 1 1 0 1 2"),
    LUT3("eq=saturation=1.6"), LUT5("eq=saturation=0.6:contrast=0.85:brightness=0.05"), LUT4("curves=preset=vintage");

    final String graph;

    FilterType(String graph) {
        this.graph = graph;
    }
}
