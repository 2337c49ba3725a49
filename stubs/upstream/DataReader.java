/* Stand-in for ExoPlayer's DataSource and its Factory. */
package upstream;

public interface DataReader {
    interface Factory {
        DataReader createDataSource();
    }
}
