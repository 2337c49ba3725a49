package config;

/** Which media MediaLoader reads. */
public class MediaConfig {
    public enum MediaType {
        ALL, VIDEO, PHOTO
    }
}
