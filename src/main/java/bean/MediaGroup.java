package bean;

import java.util.List;

/** The photos and videos of one day, under that day as title. */
public class MediaGroup {
    public String title;
    public List<MediaItem> items;
    public boolean allSelected;

    public MediaGroup(String title, List<MediaItem> items) {
        this.title = title;
        this.items = items;
    }
}
