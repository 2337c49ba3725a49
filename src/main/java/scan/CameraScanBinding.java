/*
 * Holds the scanner layout's back button, flashlight button, camera preview and viewfinder as
 * public final fields, set once by the constructor after ViewDataBinding has set up the root view.
 */
package scan;

import android.view.View;
import android.widget.ImageView;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;
import com.king.zxing.ViewfinderView;

/** A QR scanner screen: camera preview, viewfinder, back and flashlight. */
public abstract class CameraScanBinding extends ViewDataBinding {
  public final ImageView ivBack;
  public final ImageView ivFlashlight;
  public final PreviewView previewView;
  public final ViewfinderView viewfinderView;

  protected CameraScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      ImageView ivFlashlight,
      PreviewView previewView,
      ViewfinderView viewfinderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivFlashlight = ivFlashlight;
    this.previewView = previewView;
    this.viewfinderView = viewfinderView;
  }
}
