package media;

import processor.VideoProcessorImpl;

/**
 * Holds the video processor that the video editor's panels hand their edits to.
 */
public class MediaManager {
    public static VideoProcessorImpl processor = new VideoProcessorImpl();
}
