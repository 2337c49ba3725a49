package bean;

import com.stark.photomovie.PhotoMovieFactory;

/**
 * A transition of the music album: its picture, the movie type it plays and whether it is the
 * chosen one.
 */
public class TransitionBean {

    public int iconRes;
    public PhotoMovieFactory.PhotoMovieType movieType;
    public boolean selected;

    public TransitionBean(int iconRes, PhotoMovieFactory.PhotoMovieType movieType, boolean selected) {
        this.iconRes = iconRes;
        this.movieType = movieType;
        this.selected = selected;
    }
}
