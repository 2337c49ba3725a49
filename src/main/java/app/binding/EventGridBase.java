/*
 * Stores eleven view references handed in by a subclass: nine ImageView tiles and two
 * StkRelativeLayout containers. Nothing here reads or binds data.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkRelativeLayout;

/** The tools tab: the photo tools, the transfer tiles and two ad slots. */
public abstract class EventGridBase extends ViewDataBinding {
  public final ImageView ivCartoon;
  public final ImageView ivLong;
  public final ImageView ivMosaic;
  public final ImageView ivNine;
  public final ImageView ivPhoto;
  public final ImageView ivPuzzle;
  public final ImageView ivRecord;
  public final ImageView ivSticker;
  public final ImageView ivVideo;
  public final StkRelativeLayout rlEvent1;
  public final StkRelativeLayout rlEvent5;

  /**
   * Parameters fill the fields in the same order and under the same names. The nine ImageView
   * arguments can be swapped without a compile error, so a caller must keep this order.
   */
  protected EventGridBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCartoon,
      ImageView ivLong,
      ImageView ivMosaic,
      ImageView ivNine,
      ImageView ivPhoto,
      ImageView ivPuzzle,
      ImageView ivRecord,
      ImageView ivSticker,
      ImageView ivVideo,
      StkRelativeLayout rlEvent1,
      StkRelativeLayout rlEvent5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCartoon = ivCartoon;
    this.ivLong = ivLong;
    this.ivMosaic = ivMosaic;
    this.ivNine = ivNine;
    this.ivPhoto = ivPhoto;
    this.ivPuzzle = ivPuzzle;
    this.ivRecord = ivRecord;
    this.ivSticker = ivSticker;
    this.ivVideo = ivVideo;
    // rlEvent1 and rlEvent5 are typed StkRelativeLayout, so a subclass casting its views must cast
    // these two to that type.
    this.rlEvent1 = rlEvent1;
    this.rlEvent5 = rlEvent5;
  }
}
