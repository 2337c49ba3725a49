package flc.ast.activity;

/**
 * The nine-grid's crop frame shape, handed to CropImageView.init: a square frame, so that the
 * nine tiles come out square.
 */
public final class VerticalDirection {
    public static final VerticalDirection INSTANCE = new VerticalDirection();

    private VerticalDirection() {
    }
}
