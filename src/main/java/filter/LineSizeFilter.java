package filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;

/**
 * The cartoon screen's line filter: GPUImage's toon shader, whose outline width setLineSize sets.
 */
public class LineSizeFilter extends GPUImageToonFilter {
}
