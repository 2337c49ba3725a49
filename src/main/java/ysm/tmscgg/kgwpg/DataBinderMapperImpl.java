package ysm.tmscgg.kgwpg;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

import app.binding.FilterBinding;
import app.binding.IconSelectBinding;
import app.binding.ImageEditBinding;
import app.binding.MainBinding;
import app.binding.PaintBaseBindingImpl;
import app.binding.PaintColorBinding;
import app.binding.RatioListBinding;
import app.binding.SeekBarPanelLayoutBindingImpl;
import app.binding.TextPanelBinding;

/**
 * Written by the data-binding compiler in a Gradle build: maps each data-bound layout (its root
 * tag "layout/NAME_0") to the binding class that app.binding holds for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseArray<Class<? extends ViewDataBinding>> BINDINGS = new SparseArray<>();
    private static final Map<String, Integer> TAGS = new HashMap<>();

    static {
        put("activity_edit_photo", R.layout.activity_edit_photo, ImageEditBinding.class);
        put("activity_home", R.layout.activity_home, MainBinding.class);
        put("fragment_edit_img_fliter", R.layout.fragment_edit_img_fliter, FilterBinding.class);
        put("fragment_img_adjust", R.layout.fragment_img_adjust, SeekBarPanelLayoutBindingImpl.class);
        put("fragment_img_char", R.layout.fragment_img_char, TextPanelBinding.class);
        put("fragment_img_crop", R.layout.fragment_img_crop, RatioListBinding.class);
        put("fragment_img_paint", R.layout.fragment_img_paint, PaintBaseBindingImpl.class);
        put("item_color", R.layout.item_color, PaintColorBinding.class);
        put("item_tab_icon", R.layout.item_tab_icon, IconSelectBinding.class);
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
