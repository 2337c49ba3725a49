/* Stand-in for the maker's photo-movie library (not served): its movie types, the ways one photo gives way to the next.
 * Each names the ffmpeg xfade transition that com.stark.pmu.PhotoMoviePresenter renders it with. */
package com.stark.photomovie;

public class PhotoMovieFactory {

    public enum PhotoMovieType {
        SCALE_TRANS("smoothleft"), WINDOW("vertopen"), GRADIENT("fade"), VERTICAL_TRANS("slideup"),
        HORIZONTAL_TRANS("slideleft"), SCALE("zoomin");

        public final String xfade;

        PhotoMovieType(String xfade) {
            this.xfade = xfade;
        }
    }
}
