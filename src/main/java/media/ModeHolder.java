package media;

/** The type filter of the home timeline. */
public class ModeHolder {
    public enum Mode {
        ALL, VIDEO, PHOTO
    }
}
