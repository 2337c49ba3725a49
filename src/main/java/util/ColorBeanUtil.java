package util;

import java.util.List;

import flc.ast.bean.ColorBean;

public class ColorBeanUtil {

    /** Appends an unselected swatch of the colour hex ("#RRGGBB"). */
    public static void addColor(String hex, List<ColorBean> list) {
        list.add(new ColorBean(hex));
    }
}
