/* Stand-in for ExoPlayer's MediaPeriodQueue: tells its tracker each new queue of media periods. */
package media;

import java.util.List;

import com.google.android.exoplayer2.source.MediaSource;

public class PlaybackCoordinator {
    public interface QueueTracker {
        void onQueueUpdated(List queue, MediaSource.MediaPeriodId readingPeriodId);
    }

    public final QueueTracker queueTracker;

    public PlaybackCoordinator(QueueTracker queueTracker) {
        this.queueTracker = queueTracker;
    }
}
