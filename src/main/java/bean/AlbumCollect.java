package bean;

import java.util.List;

/** The favourites: the stored list's first entry holds every favourite path. */
public class AlbumCollect {
    public String id;
    public List<String> paths;

    public AlbumCollect(String id, List<String> paths) {
        this.id = id;
        this.paths = paths;
    }
}
