/* Stand-in for the maker's photo-movie UI: the screen that shows a movie and hears how its photos load. */
package com.stark.pmu;

import com.stark.photomovie.render.GLTextureView;

public interface PhotoMovieView {
    GLTextureView getGLTextureView();

    void onPreparedError();

    void onPreparedPhoto(int curIndex, int totalSize);

    void onPreparingPhoto(float progress);
}
