/*
 * Stores fourteen view references handed in positionally by a subclass. The class reads and binds
 * no data.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkRecycleView;

/** The privacy and favourites album screen (activity_privacy_album); fields carry the names the screen reads. */
public abstract class PrivacyListBaseBinding extends ViewDataBinding {
  public final ImageView ivAdd;
  public final ImageView ivAll;
  public final ImageView ivBack;
  public final ImageView ivCollect;
  public final ImageView ivDelete;
  public final ImageView ivModifyBack;
  public final ImageView ivOutPut;
  public final ImageView ivShare;
  public final LinearLayout llModifyBottom;
  /**
   * llModifyTop and llTitle are typed RelativeLayout and llModifyBottom is typed LinearLayout, so
   * callers must cast the views they pass to these types.
   */
  public final RelativeLayout llModifyTop;
  public final RelativeLayout llTitle;
  public final StkRecycleView rvAlbum;
  /**
   * tvNoData is an ImageView, not a TextView, so code that treats it as text does not compile.
   */
  public final ImageView tvNoData;
  public final TextView tvTitle;

  /**
   * Several parameters carry names that differ from the fields they fill: llModify goes to
   * llModifyBottom, rlModify to llModifyTop, rlTop to llTitle and rvPrivacyList to rvAlbum. The
   * eight ImageView arguments swap silently if reordered.
   */
  protected PrivacyListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd,
      ImageView ivAll,
      ImageView ivBack,
      ImageView ivCollect,
      ImageView ivDelete,
      ImageView ivModifyBack,
      ImageView ivOutPut,
      ImageView ivShare,
      LinearLayout llModify,
      RelativeLayout rlModify,
      RelativeLayout rlTop,
      StkRecycleView rvPrivacyList,
      ImageView tvNoData,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivAll = ivAll;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivDelete = ivDelete;
    this.ivModifyBack = ivModifyBack;
    this.ivOutPut = ivOutPut;
    this.ivShare = ivShare;
    this.llModifyBottom = llModify;
    this.llModifyTop = rlModify;
    this.llTitle = rlTop;
    this.rvAlbum = rvPrivacyList;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
  }
}
