/* Stand-in for a merged lambda of unknown origin (SurfaceReleaseCallback's other kind): turns a list into a result. */
package processing;

import java.util.List;

public interface ListProcessor {
    Object process(List items);
}
