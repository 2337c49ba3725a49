/* Stand-in for the photo-movie library's GL renderer: it draws no preview; it keeps the filter chosen for the movie, which the saved video gets. */
package com.stark.photomovie.render;

import com.stark.photomovie.filter.MovieFilter;

public class GLMovieRenderer {

    public MovieFilter filter;

    public void setMovieFilter(MovieFilter filter) {
        this.filter = filter;
    }
}
