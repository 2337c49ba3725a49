/*
 * The dialog renames nothing itself; it hands the typed text to the caller's RenameListener
 * exactly as entered. The text is not trimmed, so a name made only of spaces is passed on too,
 * because TextUtils.isEmpty is false for it.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import app.binding.RenameDialogBinding;
import stark.common.basic.base.BaseSmartDialog;
import ysm.tmscgg.kgwpg.R;

/** Asks for a new name: confirm reports a non-empty name through onRename and closes the dialog. */
public class RenameDialog extends BaseSmartDialog<RenameDialogBinding> {

    private RenameListener listener;

    public interface RenameListener {
        void onRename(String name);
    }

    public RenameDialog(Context context) {
        super(context);
    }

    public void setListener(RenameListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rename;
    }

    @Override
    public void initView(View view) {
        mDataBinding.cancelButton.setOnClickListener(v -> dismiss());
        mDataBinding.confirmButton.setOnClickListener(v -> {
            String name = mDataBinding.nameInput.getText().toString();
            // An empty field only shows a hint and keeps the dialog open, so the user can type
            // again.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort(R.string.no_name_empty_hint);
                return;
            }
            // Closing comes before the callback, so onRename runs after the dialog is gone. If no
            // listener was set, the name is dropped.
            dismiss();
            if (listener != null) listener.onRename(name);
        });
    }
}
