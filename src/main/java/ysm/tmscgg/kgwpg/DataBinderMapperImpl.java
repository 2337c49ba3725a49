package ysm.tmscgg.kgwpg;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

import app.binding.MainBinding;
import app.binding.ProgressDialogBinding;
import app.binding.ProgressDialogBindingImpl;
import app.binding.QrCodeBinding;
import app.binding.RecycleEditBinding;
import app.binding.TabPagerBinding;
import app.binding.TransferDialogBinding;
import app.binding.VideoItemAltBinding;

/**
 * Written by the data-binding compiler in a Gradle build: maps each data-bound layout (its root
 * tag "layout/NAME_0") to the binding class that app.binding holds for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseArray<Class<? extends ViewDataBinding>> BINDINGS = new SparseArray<>();
    private static final Map<String, Integer> TAGS = new HashMap<>();

    static {
        put("activity_file_receive_page", R.layout.activity_file_receive_page, ProgressDialogBinding.class);
        put("activity_file_send", R.layout.activity_file_send, ProgressDialogBindingImpl.class);
        put("activity_file_send_show_qr", R.layout.activity_file_send_show_qr, QrCodeBinding.class);
        put("activity_home", R.layout.activity_home, MainBinding.class);
        put("activity_transfer_record", R.layout.activity_transfer_record, TabPagerBinding.class);
        put("dialog_transfer", R.layout.dialog_transfer, TransferDialogBinding.class);
        put("fragment_tab", R.layout.fragment_tab, RecycleEditBinding.class);
        put("item_rv_record_style", R.layout.item_rv_record_style, VideoItemAltBinding.class);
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
