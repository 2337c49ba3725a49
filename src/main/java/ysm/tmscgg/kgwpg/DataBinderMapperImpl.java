package ysm.tmscgg.kgwpg;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

import app.binding.MainBinding;
import app.binding.MusicListBindingImpl;
import app.binding.PicFilterBindingImpl;
import app.binding.SpeedBarBinding;
import app.binding.TrackBinding;
import app.binding.VideoEditBinding;
import app.binding.VideoTextBinding;

/**
 * Written by the data-binding compiler in a Gradle build: maps each data-bound layout (its root
 * tag "layout/NAME_0") to the binding class that app.binding holds for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseArray<Class<? extends ViewDataBinding>> BINDINGS = new SparseArray<>();
    private static final Map<String, Integer> TAGS = new HashMap<>();

    static {
        put("activity_home", R.layout.activity_home, MainBinding.class);
        put("activity_video_edit", R.layout.activity_video_edit, VideoEditBinding.class);
        put("fragment_video_filter", R.layout.fragment_video_filter, PicFilterBindingImpl.class);
        put("fragment_video_music", R.layout.fragment_video_music, MusicListBindingImpl.class);
        put("fragment_video_speed", R.layout.fragment_video_speed, SpeedBarBinding.class);
        put("fragment_video_tailor", R.layout.fragment_video_tailor, TrackBinding.class);
        put("fragment_video_text", R.layout.fragment_video_text, VideoTextBinding.class);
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
