/*
 * The caller registers a DeleteListener through setListener before the user taps. If none is set,
 * confirming only closes the dialog.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import app.binding.TwoImageBase;
import stark.common.basic.base.BaseSmartDialog;
import ysm.tmscgg.kgwpg.R;

/** Asks before an album is deleted: confirm reports onDelete, either button closes the dialog. */
public class DeleteDialog extends BaseSmartDialog<TwoImageBase> {

    private DeleteListener listener;

    public interface DeleteListener {
        void onDelete();
    }

    public DeleteDialog(Context context) {
        super(context);
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_delete;
    }

    @Override
    public void initView(View view) {
        // ivPrimary is the cancel side: it closes the dialog without telling the listener.
        mDataBinding.ivPrimary.setOnClickListener(v -> dismiss());
        mDataBinding.ivSecondary.setOnClickListener(v -> {
            // The dialog is dismissed first, so onDelete runs with it already closed.
            dismiss();
            if (listener != null) listener.onDelete();
        });
    }
}
