/* Stand-in for ExoPlayer's MediaLoadData: what a load brought, here its track type and format. */
package source;

public final class MediaLoadInfo {
    public final int trackType;
    public final media.TrackFormat trackFormat;

    public MediaLoadInfo(int trackType, media.TrackFormat trackFormat) {
        this.trackType = trackType;
        this.trackFormat = trackFormat;
    }
}
