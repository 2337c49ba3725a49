package bean;

/**
 * A sticker of the sticker screen: the drawable it shows.
 */
public class StickerBean {
    public int resId;

    public StickerBean(int resId) {
        this.resId = resId;
    }
}
