/*
 * Abstract data-binding base that keeps final references to a dialog's text field, two image views
 * and list view. AlbumDialogBinding finds those views by id and passes them to this constructor,
 * which first hands the root and field count to ViewDataBinding and then stores the references.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AlbumDialogBase extends ViewDataBinding {
    public AlbumDialogBase(Object bindingComponent, View root, int localFieldCount, stark.common.basic.view.StkEditText etDialogAddAlbum, android.widget.ImageView ivAdd, android.widget.ImageView ivCancel, stark.common.basic.view.container.StkRecycleView rvDialogAddAlbumList) {
        super(bindingComponent, root, localFieldCount);
        this.etDialogAddAlbum = etDialogAddAlbum;
        this.ivAdd = ivAdd;
        this.ivCancel = ivCancel;
        this.rvDialogAddAlbumList = rvDialogAddAlbumList;
    }
    public final stark.common.basic.view.StkEditText etDialogAddAlbum;
    public final android.widget.ImageView ivAdd;
    public final android.widget.ImageView ivCancel;
    public final stark.common.basic.view.container.StkRecycleView rvDialogAddAlbumList;
}
