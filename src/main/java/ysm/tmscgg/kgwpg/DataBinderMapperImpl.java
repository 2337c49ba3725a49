package ysm.tmscgg.kgwpg;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

import app.binding.CartoonEditBinding;
import app.binding.CropImageBinding;
import app.binding.EditorBinding;
import app.binding.EventGridBinding;
import app.binding.ImageItemBindingImpl;
import app.binding.MainBinding;
import app.binding.MosaicItemBinding;
import app.binding.PuzzleBinding;
import app.binding.ScaleImageBinding;
import app.binding.StickerBinding;

/**
 * Written by the data-binding compiler in a Gradle build: maps each data-bound layout (its root
 * tag "layout/NAME_0") to the binding class that app.binding holds for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseArray<Class<? extends ViewDataBinding>> BINDINGS = new SparseArray<>();
    private static final Map<String, Integer> TAGS = new HashMap<>();

    static {
        put("activity_cartoon_photo", R.layout.activity_cartoon_photo, CartoonEditBinding.class);
        put("activity_home", R.layout.activity_home, MainBinding.class);
        put("activity_long_photo", R.layout.activity_long_photo, ScaleImageBinding.class);
        put("activity_mosaic_photo", R.layout.activity_mosaic_photo, EditorBinding.class);
        put("activity_nine_photo", R.layout.activity_nine_photo, CropImageBinding.class);
        put("activity_puzzle_photo", R.layout.activity_puzzle_photo, PuzzleBinding.class);
        put("activity_sticker_photo", R.layout.activity_sticker_photo, StickerBinding.class);
        put("fragment_tool", R.layout.fragment_tool, EventGridBinding.class);
        put("item_ie_mosaic_img", R.layout.item_ie_mosaic_img, MosaicItemBinding.class);
        put("item_sticker", R.layout.item_sticker, ImageItemBindingImpl.class);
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
