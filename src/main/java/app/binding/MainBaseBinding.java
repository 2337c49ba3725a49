/*
 * Stores the home screen's fifteen view references, passed in by a subclass through the protected
 * constructor, so the screen code can reach them as fields. The class binds no data itself.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

/** The home screen (activity_home): the tab page, the bottom tabs and the edit bar that replaces them. */
public abstract class MainBaseBinding extends ViewDataBinding {
  /**
   * View1 to View4 keep capitalised names matching their parameters. They are typed as plain View,
   * so any view class may be passed.
   */
  public final View View1;
  public final View View2;
  public final View View3;
  public final View View4;
  public final FrameLayout flFragment;
  public final ImageView ivCollect;
  public final ImageView ivDelete;
  public final ImageView ivHome;
  public final ImageView ivMine;
  public final ImageView ivMusic;
  public final ImageView ivOutPut;
  public final ImageView ivShare;
  public final ImageView ivTool;
  public final LinearLayout llModify;
  /**
   * rlBottom is typed LinearLayout, so the view passed for it must be one.
   */
  public final LinearLayout rlBottom;

  /**
   * Eight ImageView parameters sit side by side, so their order must match the caller's exactly; a
   * swap compiles without error.
   */
  protected MainBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View View1,
      View View2,
      View View3,
      View View4,
      FrameLayout flFragment,
      ImageView ivCollect,
      ImageView ivDelete,
      ImageView ivHome,
      ImageView ivMine,
      ImageView ivMusic,
      ImageView ivOutPut,
      ImageView ivShare,
      ImageView ivTool,
      LinearLayout llModify,
      LinearLayout rlBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.View1 = View1;
    this.View2 = View2;
    this.View3 = View3;
    this.View4 = View4;
    this.flFragment = flFragment;
    this.ivCollect = ivCollect;
    this.ivDelete = ivDelete;
    this.ivHome = ivHome;
    this.ivMine = ivMine;
    this.ivMusic = ivMusic;
    this.ivOutPut = ivOutPut;
    this.ivShare = ivShare;
    this.ivTool = ivTool;
    this.llModify = llModify;
    this.rlBottom = rlBottom;
  }
}
