/* Stand-in for ExoPlayer's MediaSource.MediaPeriodId: the period a media period belongs to. */
package source;

public final class StreamSource {
    public static final class PeriodId {
        public final Object periodUid;

        public PeriodId(Object periodUid) {
            this.periodUid = periodUid;
        }
    }
}
