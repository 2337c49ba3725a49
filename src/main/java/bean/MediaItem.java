package bean;

/** One photo or video of the home timeline, and whether edit mode has it selected. */
public class MediaItem {
    public String path;
    public boolean selected;

    public MediaItem(String path) {
        this.path = path;
    }
}
