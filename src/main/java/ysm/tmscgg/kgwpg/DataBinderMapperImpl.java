package ysm.tmscgg.kgwpg;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

import app.binding.AlbumItemBinding;
import app.binding.EventListBinding;
import app.binding.FilterItemBinding;
import app.binding.IconItemBindingImpl;
import app.binding.ImageItemBinding;
import app.binding.ListBinding;
import app.binding.MainBinding;
import app.binding.MovieEditBinding;
import app.binding.MusicAlbumDetailBinding;
import app.binding.RoundImageBinding;
import app.binding.ShareBinding;

/**
 * Written by the data-binding compiler in a Gradle build: maps each data-bound layout (its root
 * tag "layout/NAME_0") to the binding class that app.binding holds for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseArray<Class<? extends ViewDataBinding>> BINDINGS = new SparseArray<>();
    private static final Map<String, Integer> TAGS = new HashMap<>();

    static {
        put("activity_home", R.layout.activity_home, MainBinding.class);
        put("activity_music_album", R.layout.activity_music_album, MovieEditBinding.class);
        put("activity_music_album_detail", R.layout.activity_music_album_detail, MusicAlbumDetailBinding.class);
        put("activity_music_album_list", R.layout.activity_music_album_list, ListBinding.class);
        put("activity_music_preview", R.layout.activity_music_preview, ShareBinding.class);
        put("fragment_music", R.layout.fragment_music, EventListBinding.class);
        put("item_filter", R.layout.item_filter, FilterItemBinding.class);
        put("item_icon", R.layout.item_icon, IconItemBindingImpl.class);
        put("item_music", R.layout.item_music, ImageItemBinding.class);
        put("item_rv_music_album_style", R.layout.item_rv_music_album_style, RoundImageBinding.class);
        put("item_rv_music_list_style", R.layout.item_rv_music_list_style, AlbumItemBinding.class);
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
