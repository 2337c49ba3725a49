/* Stand-in for a callback of unknown origin (SurfaceReleaseCallback's other kind): its owner keeps the processed result. */
package work;

public final class Worker$Callback {
    public final Owner owner = new Owner();

    public static final class Owner {
        public Object processed;
    }
}
