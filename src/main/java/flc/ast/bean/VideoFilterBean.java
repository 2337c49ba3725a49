package flc.ast.bean;

/**
 * One entry of the video filter list: an ffmpeg filter ("" keeps the video as is), its name and
 * icon, and whether it is the highlighted one.
 */
public class VideoFilterBean {
    private final String filter;
    private final String name;
    private final int iconRes;
    private boolean selected;

    public VideoFilterBean(String filter, String name, int iconRes) {
        this.filter = filter;
        this.name = name;
        this.iconRes = iconRes;
    }

    public String getFilter() {
        return filter;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
