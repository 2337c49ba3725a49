/* Stand-in for ExoPlayer's PlaceholderDataSource (guess): a source with nothing to read. */
package upstream;

public final class DefaultDataReader implements DataReader {
}
