/*
 * Holds final references to the views of one album screen so callers reach them as fields rather
 * than through id lookups. A subclass passes the views to the protected constructor, which stores
 * each one; the class itself reads and binds no data.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

/** The album detail screen (activity_create_album); fields carry the names the screen reads. */
public abstract class AlbumBaseBinding extends ViewDataBinding {
  public final ImageView ivAdd;
  public final ImageView ivAll;
  public final ImageView ivBack;
  public final ImageView ivCollect;
  public final ImageView ivDelete;
  public final ImageView ivModifyBack;
  public final ImageView ivOutPut;
  public final RoundImageView ivCover;
  public final ImageView ivShare;
  public final LinearLayout modifyMenuLayout;
  public final RelativeLayout modifyTitleLayout;
  public final RelativeLayout titleLayout;
  public final StkRecycleView rvPhoto;
  public final TextView tvCreateDate;
  public final TextView tvPicCount;
  public final StkTextView tvAlbumName;
  public final TextView tvVideoCount;

  /**
   * Arguments are positional and many share the type ImageView, so a subclass that passes two of
   * them in swapped order still compiles and binds the wrong view to each field. Several
   * parameters also carry names that differ from the fields they fill.
   */
  protected AlbumBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd,
      ImageView ivAll,
      ImageView ivBack,
      ImageView ivCollect,
      ImageView ivDelete,
      ImageView ivModifyBack,
      ImageView ivOutPut,
      RoundImageView ivPrivacyDetailsIcon,
      ImageView ivShare,
      LinearLayout llModify,
      RelativeLayout rlModify,
      RelativeLayout rlTop,
      StkRecycleView rvList,
      TextView tvDate,
      TextView tvPic,
      StkTextView tvTitle,
      TextView tvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivAll = ivAll;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivDelete = ivDelete;
    this.ivModifyBack = ivModifyBack;
    this.ivOutPut = ivOutPut;
    // The cover field is filled from the parameter named ivPrivacyDetailsIcon, the only
    // RoundImageView argument.
    this.ivCover = ivPrivacyDetailsIcon;
    this.ivShare = ivShare;
    this.modifyMenuLayout = llModify;
    this.modifyTitleLayout = rlModify;
    this.titleLayout = rlTop;
    this.rvPhoto = rvList;
    this.tvCreateDate = tvDate;
    this.tvPicCount = tvPic;
    this.tvAlbumName = tvTitle;
    this.tvVideoCount = tvVideo;
  }
}
