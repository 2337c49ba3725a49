package flc.ast.bean;

/** A palette swatch: its colour as "#RRGGBB" and whether it is the chosen one. */
public class ColorBean {

    private final String color;
    private boolean selected;

    public ColorBean(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
