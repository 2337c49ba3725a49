package bean;

/**
 * A bundled music track: its raw resource (0 is the "no music" entry), its picture and whether it
 * is the chosen one.
 */
public class MusicBean {

    public int rawId;
    public int icon;
    public boolean selected;

    public MusicBean(int rawId, int icon, boolean selected) {
        this.rawId = rawId;
        this.icon = icon;
        this.selected = selected;
    }
}
