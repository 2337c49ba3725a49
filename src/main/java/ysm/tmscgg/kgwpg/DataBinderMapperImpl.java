package ysm.tmscgg.kgwpg;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

import app.binding.AlbumBinding2;
import app.binding.DateTimeItemBinding;
import app.binding.DayChildItemBinding;
import app.binding.ListBinding2;
import app.binding.ListLayoutBindingImpl;
import app.binding.ListPanelBinding;
import app.binding.MainBinding;
import app.binding.VideoItemBinding;

/**
 * Written by the data-binding compiler in a Gradle build: maps each data-bound layout (its root
 * tag "layout/NAME_0") to the binding class that app.binding holds for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseArray<Class<? extends ViewDataBinding>> BINDINGS = new SparseArray<>();
    private static final Map<String, Integer> TAGS = new HashMap<>();

    static {
        put("activity_home", R.layout.activity_home, MainBinding.class);
        put("activity_select_photo", R.layout.activity_select_photo, ListLayoutBindingImpl.class);
        put("fragment_home", R.layout.fragment_home, AlbumBinding2.class);
        put("item_img_and_video", R.layout.item_img_and_video, ListBinding2.class);
        put("item_rv_choose_album_style", R.layout.item_rv_choose_album_style, VideoItemBinding.class);
        put("item_rv_day_child_style", R.layout.item_rv_day_child_style, DayChildItemBinding.class);
        put("item_rv_day_style1", R.layout.item_rv_day_style1, ListPanelBinding.class);
        put("item_rv_month_child_style", R.layout.item_rv_month_child_style, DateTimeItemBinding.class);
        put("item_rv_month_style", R.layout.item_rv_month_style, ListPanelBinding.class);
    }

    private static void put(String layoutName, int layoutId, Class<? extends ViewDataBinding> binding) {
        BINDINGS.put(layoutId, binding);
        TAGS.put("layout/" + layoutName + "_0", layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Class<? extends ViewDataBinding> binding = BINDINGS.get(layoutId);
        if (binding == null) return null;
        try {
            return binding.getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot bind layout " + layoutId, e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : TAGS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
