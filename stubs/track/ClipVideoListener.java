/* Stand-in for bottomtrackviewlib's clip listener (the library is not served): the track view reports each slider move with the slider's time, the kept range start..end and its bounds, all in ms. */
package track;

public interface ClipVideoListener {
    void clipLeftSliderChange(long sliderTime, long startTime, long endTime, long minTime, long maxTime);

    void clipRightSliderChange(long sliderTime, long startTime, long endTime, long minTime, long maxTime);

    void cropFirstLeftSliderChange(long sliderTime, long startTime, long endTime, long minTime, long maxTime);

    void cropFirstRightSliderChange(long sliderTime, long startTime, long endTime, long minTime, long maxTime);

    void cropSecondLeftSliderChange(long sliderTime, long startTime, long endTime, long minTime, long maxTime);

    void cropSecondRightSliderChange(long sliderTime, long startTime, long endTime, long minTime, long maxTime);

    void splitFirstSliderChange(long sliderTime, long startTime, long endTime, long minTime, long maxTime);

    void splitSecondSliderChange(long sliderTime, long startTime, long endTime, long minTime, long maxTime);
}
