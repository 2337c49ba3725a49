/*
 * Runs a bottom-anchored dialog that collects an album name and shows a three-column grid backed
 * by listAdd. initView seeds listAdd with a single empty string, so the grid starts with one cell
 * at position 0. Tapping that cell asks the listener to add content through onAddClick. The add
 * button checks the name and the list, then passes the entered text to onConfirm. The cancel
 * button dismisses the dialog. initView must run before onClick, because it wires the buttons and
 * the adapter.
 */
package flc.ast.dialog;

import com.blankj.utilcode.util.CollectionUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import adapter.AlbumAddAdapter;

import app.binding.AlbumDialogBase;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.view.StkEditText;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import ysm.tmscgg.kgwpg.R;

public class AddAlbumDialog extends BaseSmartDialog<AlbumDialogBase> implements View.OnClickListener {

    /**
     * Backs the grid adapter. initView puts an empty string at index 0, and that entry is what
     * makes position 0 the tappable add cell.
     */
    public List<String> listAdd = new ArrayList<>();

    /**
     * May stay null. Both callbacks check it first, so with no listener set, the add cell and the
     * confirm button do nothing.
     */
    private AddAlbumListener listener;

    public interface AddAlbumListener {
        void onConfirm(String name);

        void onAddClick();
    }

    public void setListener(AddAlbumListener listener) {
        this.listener = listener;
    }

    public StkEditText etName;
    public AlbumAddAdapter addAdapter;

    public AddAlbumDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_album;
    }

    @Override
    public void initView(View view) {
        etName = mDataBinding.etDialogAddAlbum;
        mDataBinding.ivCancel.setOnClickListener(this);
        mDataBinding.ivAdd.setOnClickListener(this);
        addAdapter = new AlbumAddAdapter();
        mDataBinding.rvDialogAddAlbumList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mDataBinding.rvDialogAddAlbumList.setAdapter(addAdapter);
        addAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the first cell reacts. Taps on any later cell are ignored here.
                if (position == 0) {
                    if (listener != null) {
                        listener.onAddClick();
                    }
                }
            }
        });
        // The placeholder is added before setList, so the adapter shows one cell as soon as the
        // dialog opens.
        listAdd.add("");
        addAdapter.setList(listAdd);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivAdd) {
            // TextUtils.isEmpty rejects only an empty string, so a name made only of spaces passes
            // this check.
            if (TextUtils.isEmpty(mDataBinding.etDialogAddAlbum.getText().toString())) {
                ToastUtils.showShort(R.string.please_input_album_name_hint);
                return;
            }
            if (CollectionUtils.isEmpty(listAdd)) {
                ToastUtils.showShort(R.string.please_choose_pic_text);
                return;
            }
            if (listener != null) {
                // The dialog stays open after onConfirm, so any dismiss has to come from the
                // listener.
                listener.onConfirm(mDataBinding.etDialogAddAlbum.getText().toString());
            }
        } else if (id == R.id.ivCancel) {
            dismiss();
        }
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }
}
