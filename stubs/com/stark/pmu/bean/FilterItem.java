/* Stand-in for the maker's photo-movie UI filter cell: picture, name, the selected mark, and the movie filter it stands for. */
package com.stark.pmu.bean;

import com.stark.photomovie.filter.MovieFilter;

public class FilterItem {

    public int imgRes;
    public String name;
    public FilterType type;
    private boolean selected;

    public FilterItem(int imgRes, String name, FilterType type) {
        this.imgRes = imgRes;
        this.name = name;
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public MovieFilter initFilter() {
        return new MovieFilter(type.graph);
    }
}
