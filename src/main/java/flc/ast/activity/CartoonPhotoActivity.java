/*
 * Loads the image at sUriString and shows it in one of two modes, then saves the chosen result to
 * a JPEG. In the cartoon mode, which is the default, the image is decoded, turned upright by its
 * EXIF orientation, scaled to fit glImgView, and handed to a CartoonsController that applies its
 * model. The second mode shows the same URI in gpuImgView under a LineSizeFilter, with the seek
 * bar driving its line size. Save goes through the controller in cartoon mode, and otherwise
 * through saveImg, which captures gpuImgView. The controller is released in onDestroy.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.exifinterface.media.ExifInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.cartoonutil.lib.BaseController;
import com.stark.cartoonutil.lib.CartoonsController;
import com.stark.cartoonutil.lib.utils.ImgUtil;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.InputStream;

import app.binding.CartoonEditBaseBinding;

import filter.LineSizeFilter;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

import ysm.tmscgg.kgwpg.R;

public class CartoonPhotoActivity extends BaseAc<CartoonEditBaseBinding> {

    /**
     * URI string of the source image, read by both modes. It must be set before this screen
     * starts.
     */
    public static String sUriString;
    public static String sPhotoPath;

    private CartoonsController cartoonsController;
    /**
     * Chooses which view is showing and which save path tvSave takes.
     */
    private boolean mCartoonMode = true;
    /**
     * A value of -1 means the view size is not yet captured. It is read once on the first load and
     * reused after that.
     */
    private int defWidth = -1;
    private int defHeight = -1;

    /**
     * Maps seek bar progress 0..100 linearly onto 0..5. For example, progress 40 gives 5 × 40 /
     * 100 = 2.0.
     */
    private float calLineSize(int progress) {
        return 5.0f * progress / 100.0f + 0.0f;
    }

    /**
     * Captures the filtered GPU view and saves it as a JPEG in doBackground. accept then closes
     * the progress dialog, shows the result and leaves the screen.
     */
    private void saveImg() {
        showDialog(getString(R.string.save_text2));
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                Uri uri = null;
                try {
                    Bitmap bitmap = mDataBinding.gpuImgView.capture();
                    uri = FileP2pUtil.saveBitmap2Jpg(CartoonPhotoActivity.this, bitmap);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // RxJava refuses a null item, so a failed save is sent as Uri.EMPTY.
                emitter.onNext(uri != null ? uri : Uri.EMPTY);
            }

            @Override
            public void accept(Uri uri) {
                dismissDialog();
                // Uri.EMPTY picks the failure message.
                ToastUtils.showShort(getString(uri == Uri.EMPTY ? R.string.save_failure_2 : R.string.save_success_2));
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        showDialog(getString(R.string.pic_transfer_cartoon_hint));
        // The load runs one second after the call. The view's size read there feeds the sample
        // size, and a width or height of 0 makes the division below throw, which is caught and
        // ends in the read-failure branch.
        mDataBinding.glImgView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A new controller is built on every run of this block, bound to glImgView.
                cartoonsController = new CartoonsController(CartoonPhotoActivity.this, mDataBinding.glImgView);

                if (defWidth < 0) {
                    defWidth = mDataBinding.glImgView.getWidth();
                    defHeight = mDataBinding.glImgView.getHeight();
                }
                int width = defWidth;
                int height = defHeight;
                Bitmap src = null;
                try {
                    // read the EXIF orientation to know how far the image has to be rotated
                    InputStream stream = ImgUtil.Companion.getInputStream(sUriString, true);
                    int degree;
                    if (stream != null) {
                        int orientation;
                        try {
                            // Any orientation other than the three rotations, including the
                            // mirrored ones, is treated as 0 degrees.
                            orientation = new ExifInterface(stream).getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL);
                        } finally {
                            stream.close();
                        }
                        if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                            degree = 180;
                        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                            degree = 90;
                        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                            degree = 270;
                        } else {
                            degree = 0;
                        }
                    } else {
                        degree = 0;
                    }

                    // decode only the bounds first to pick the sample size
                    BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
                    boundsOptions.inJustDecodeBounds = true;
                    InputStream boundsStream = ImgUtil.Companion.getInputStream(sUriString, true);
                    BitmapFactory.decodeStream(boundsStream, null, boundsOptions);
                    if (boundsStream != null) {
                        boundsStream.close();
                    }
                    int outWidth = boundsOptions.outWidth;
                    int outHeight = boundsOptions.outHeight;

                    BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                    decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    // Decodes at roughly view size. A 4000×3000 image in a 1000×1500 view gives
                    // max(4, 2) = 4. BitmapFactory treats values below 1 as 1 and rounds others
                    // down to a power of two.
                    decodeOptions.inSampleSize = Math.max(outWidth / width, outHeight / height);
                    InputStream decodeStream = ImgUtil.Companion.getInputStream(sUriString, true);
                    Bitmap decoded = BitmapFactory.decodeStream(decodeStream, null, decodeOptions);
                    if (decodeStream != null) {
                        decodeStream.close();
                    }

                    // Rotation produces a new bitmap, and the old one is recycled only when
                    // createBitmap actually returned a different object.
                    if (degree != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(degree);
                        Bitmap rotatedBitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(),
                                decoded.getHeight(), matrix, true);
                        if (decoded != rotatedBitmap) {
                            decoded.recycle();
                        }
                        decoded = rotatedBitmap;
                    }

                    // scale the bitmap to fit into the view, keeping its aspect ratio
                    Matrix matrix = new Matrix();
                    float bitmapWidth = decoded.getWidth();
                    float bitmapHeight = decoded.getHeight();
                    matrix.setRectToRect(new RectF(0.0f, 0.0f, bitmapWidth, bitmapHeight),
                            new RectF(0.0f, 0.0f, width, height), Matrix.ScaleToFit.CENTER);
                    // With ScaleToFit.CENTER, values[0] and values[4] are the same scale, the
                    // smaller of the two view/bitmap ratios. A 500×1000 bitmap in a 1000×1500 view
                    // gets min(2, 1.5) = 1.5, giving 750×1500.
                    float[] values = new float[9];
                    matrix.getValues(values);
                    src = Bitmap.createScaledBitmap(decoded, (int) (decoded.getWidth() * values[0]),
                            (int) (decoded.getHeight() * values[4]), true);
                    if (src != decoded) {
                        decoded.recycle();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An image that cannot be read, or a view without a size, leaves src null.
                if (src == null) {
                    dismissDialog();
                    ToastUtils.showShort(R.string.pic_read_failure);
                    onBackPressed();
                    return;
                }
                // Shrinks the GL view to exactly the scaled bitmap, so the image fills it without
                // letterboxing.
                ViewGroup.LayoutParams layoutParams = mDataBinding.glImgView.getLayoutParams();
                layoutParams.width = src.getWidth();
                layoutParams.height = src.getHeight();
                mDataBinding.glImgView.setLayoutParams(layoutParams);

                mDataBinding.glImgView.setImageSrc(src.copy(src.getConfig(), src.isMutable()), true);
                // The progress dialog stays up until the controller reports that the cartoon model
                // has been applied.
                cartoonsController.applyCartoonsModel(() -> dismissDialog());
            }
        }, 1000);
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvSel1.setOnClickListener(this);
        mDataBinding.tvSel1.setSelected(true);
        mDataBinding.tvSel2.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);


        mDataBinding.sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((LineSizeFilter) mDataBinding.gpuImgView.getFilter()).setLineSize(calLineSize(progress));
                mDataBinding.gpuImgView.requestRender();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.ivBack:
                    onBackPressed();
                    break;
                case R.id.tvSel1:
                    mCartoonMode = true;
                    mDataBinding.gpuImgView.setVisibility(View.GONE);
                    mDataBinding.clImage.setVisibility(View.VISIBLE);
                    mDataBinding.tvSel1.setSelected(true);
                    mDataBinding.tvSel2.setSelected(false);
                    mDataBinding.llBeauty.setVisibility(View.INVISIBLE);
                    break;
                case R.id.tvSel2:
                    mCartoonMode = false;
                    mDataBinding.gpuImgView.setVisibility(View.VISIBLE);
                    mDataBinding.clImage.setVisibility(View.GONE);
                    // Each time this tab is chosen, it reloads the image and installs a new
                    // LineSizeFilter.
                    mDataBinding.gpuImgView.setImage(Uri.parse(sUriString));
                    mDataBinding.gpuImgView.setFilter(new LineSizeFilter());
                    mDataBinding.tvSel1.setSelected(false);
                    mDataBinding.tvSel2.setSelected(true);
                    mDataBinding.llBeauty.setVisibility(View.VISIBLE);
                    break;
                default:
                    super.onClick(v);
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        // The cartoon save passes the view's width/height ratio, so 1000×750 gives about 1.333. A
        // null URI in the callback shows the failure message.
        if (view.getId() == R.id.tvSave) {
            if (mCartoonMode) {
                showDialog(getString(R.string.save_text2));
                float w = mDataBinding.glImgView.getWidth();
                float h = mDataBinding.glImgView.getHeight();
                float ratio = w / h;
                cartoonsController.save(ratio, new BaseController.SaveCallback() {
                    @Override
                    public void onSaved(Uri uri) {
                        dismissDialog();
                        ToastUtils.showShort(getString(uri == null ? R.string.save_failure_2 : R.string.save_success_2));
                        onBackPressed();
                    }
                });
            } else {
                saveImg();
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_cartoon_photo;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The controller is created only in the delayed load, so it may still be null if the
        // screen closes before that load runs.
        if (null != cartoonsController) {
            cartoonsController.release();
            cartoonsController = null;
        }
    }
}
