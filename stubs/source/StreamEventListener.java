/* Stand-in for ExoPlayer's MediaSourceEventListener and its EventDispatcher (window index and period id). */
package source;

public interface StreamEventListener {
    void onDownstreamFormatChanged(int windowIndex, StreamSource.PeriodId periodId, MediaLoadInfo loadInfo);

    final class Dispatcher {
        public final int windowIndex;
        public final StreamSource.PeriodId periodId;

        public Dispatcher(int windowIndex, StreamSource.PeriodId periodId) {
            this.windowIndex = windowIndex;
            this.periodId = periodId;
        }
    }
}
