/* Stand-in for the photo-movie library's frame filter: here the ffmpeg filter graph that gives each frame the filter's look. */
package com.stark.photomovie.filter;

public class MovieFilter {

    public final String graph;

    public MovieFilter(String graph) {
        this.graph = graph;
    }
}
