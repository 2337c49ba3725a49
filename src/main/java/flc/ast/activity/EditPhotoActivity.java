/*
 * Opens a photo for editing, lets the user switch among five tool fragments, and saves the result
 * to the public gallery. initView decodes the image named by the "path" extra on a background
 * thread, scaled to fit half the screen, into mRetBitmap and the zoomable view. Tapping a tab in
 * the horizontal list backs out of the current tool and swaps in the chosen fragment. The apply
 * and back dispatch both switch on the public mode field, which this class never assigns itself.
 * changeMainBitmap is the public way to replace the working image, and save encodes mRetBitmap as
 * JPEG off the main thread.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.model.FuncBean;
import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.CustomPaintView;
import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.fragment.img.BaseEditImgFragment;
import flc.ast.fragment.img.ImgAdjustFragment;
import flc.ast.fragment.img.ImgCharFragment;
import flc.ast.fragment.img.ImgCropFragment;
import flc.ast.fragment.img.ImgFilterFragment;
import flc.ast.fragment.img.ImgPaintFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.media.adapter.EditPhotoTabAdapter;

import app.binding.ImageEditBaseBinding;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

import ysm.tmscgg.kgwpg.R;

public class EditPhotoActivity extends BaseAc<ImageEditBaseBinding> {

    private List<FuncBean> mFuncItems;
    private ImgAdjustFragment mColorTuneFragment;
    private ImgFilterFragment mFilterListFragment;
    private ImgCropFragment mCropFragment;
    private ImgPaintFragment mPaintFragment;
    private ImgCharFragment mAddTextFragment;
    private Bitmap mRetBitmap;
    private String mImgPath;
    private com.stark.imgedit.EditType mEditType = com.stark.imgedit.EditType.MAIN;

    /**
     * Tool modes. Only the value held in mode selects a fragment in clickApply and onBack, and
     * MODE_NONE matches no case, so both then do nothing.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_FILTER = 2;
    public static final int MODE_CROP = 3;
    public static final int MODE_TEXT = 5;
    public static final int MODE_PAINT = 6;
    public static final int MODE_COLOR_TUNE = 8;
    public int mode = MODE_NONE;


    /**
     * Replaces whatever tool fragment is in the container without adding a back stack entry, so
     * there is no earlier tool to pop back to. commit is asynchronous, so the fragment is attached
     * after this returns.
     */
    private void showFragment(BaseEditImgFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction().replace(R.id.fl_fragment_container, fragment, null).commit();
    }

    /**
     * Hands the apply action to the fragment that matches mode. That fragment must have been
     * created by its show method first, since each of these fields stays null until then.
     */
    private void clickApply() {
        switch (mode) {
            case MODE_FILTER:
                mFilterListFragment.applyFilterImage();
                break;
            case MODE_CROP:
                mCropFragment.applyCropImage();
                break;
            case MODE_TEXT:
                mAddTextFragment.applyTextImage();
                break;
            case MODE_PAINT:
                mPaintFragment.applyPaintImage();
                break;
            case MODE_COLOR_TUNE:
                mColorTuneFragment.applyColorTune();
                break;
        }
    }


    /**
     * Runs off the main thread. It writes mRetBitmap as a quality-90 JPEG to a private work file
     * and copies that file to public storage. It returns null if compress fails or the file cannot
     * be opened or written. mRetBitmap must be non-null.
     */
    private Uri doSave() {
        Uri uri = null;
        try {
            String path = WorkPathUtil.generateJpgFilePath();
            FileOutputStream out = new FileOutputStream(path);
            boolean compressed = mRetBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            if (compressed) {
                uri = FileP2pUtil.copyPrivateImgToPublic(this, path);
            }
            // Removes the work file once the public copy has been made, or after a failed
            // compress.
            FileUtils.delete(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return uri;
    }

    private void onBack() {
        switch (mode) {
            case MODE_TEXT:
                mAddTextFragment.backToMain();
                break;
            case MODE_CROP:
                mCropFragment.backToMain();
                break;
            case MODE_PAINT:
                mPaintFragment.backToMain();
                break;
            case MODE_FILTER:
                mFilterListFragment.backToMain();
                break;
            case MODE_COLOR_TUNE:
                mColorTuneFragment.backToMain();
                break;
        }
    }

    /**
     * Shows a progress dialog and runs doSave on a background thread. accept then receives the
     * outcome, with Uri.EMPTY marking failure.
     */
    private void save() {
        showDialog(getString(R.string.saving));

        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                // RxJava refuses a null item, so a failed save is sent as Uri.EMPTY.
                Uri uri = doSave();
                emitter.onNext(uri != null ? uri : Uri.EMPTY);
            }

            @Override
            public void accept(Uri uri) {
                dismissDialog();
                ToastUtils.showShort(uri != Uri.EMPTY ? R.string.save_sys_gallery_tip : R.string.save_failure);
                // Only a successful save sets RESULT_OK with the gallery Uri under "ret_uri". The
                // screen stays open, so the caller gets the result when the user leaves, and a
                // failed save leaves any earlier result as it was.
                if (uri != Uri.EMPTY) {
                    Intent retIntent = new Intent();
                    retIntent.putExtra("ret_uri", uri);
                    setResult(Activity.RESULT_OK,retIntent);
                }
            }
        });
    }

    private void showAddTextFragment() {
        // The first visit creates the fragment. Later visits reuse the same instance and call
        // onShow before it is put back in the container, so each tool keeps one fragment for the
        // activity's lifetime.
        if (mAddTextFragment == null) {
            mAddTextFragment = ImgCharFragment.newInstance();
        } else {
            mAddTextFragment.onShow();
        }
        showFragment(mAddTextFragment);
    }

    private void showColorTuneFragment() {
        // Same pattern as the text tool: create once, then onShow on each return.
        if (mColorTuneFragment == null) {
            mColorTuneFragment = ImgAdjustFragment.newInstance();
        } else {
            mColorTuneFragment.onShow();
        }
        showFragment(mColorTuneFragment);
    }

    private void showCropFragment() {
        if (mCropFragment == null) {
            mCropFragment = ImgCropFragment.newInstance();
        } else {
            mCropFragment.onShow();
        }
        showFragment(mCropFragment);
    }

    private void showFilterListFragment() {
        if (mFilterListFragment == null) {
            mFilterListFragment = ImgFilterFragment.newInstance();
        } else {
            mFilterListFragment.onShow();
        }
        showFragment(mFilterListFragment);
    }

    /**
     * Maps a tab position to a tool: 0 crop, 1 filter, 2 paint, 3 text, 4 color tune, which must
     * follow the order of iconList in initData. The label comes from the photo_edit string array
     * at the same index, so the array needs an entry for every position. A position past its end
     * throws before the switch, and positions above 4 only change the label.
     */
    private void showFragmentByFunc(int pos) {
        String[] toolNames = getResources().getStringArray(R.array.photo_edit);
        mDataBinding.tvSel.setText(toolNames[pos]);
        switch (pos) {
            case 0:
                showCropFragment();
                break;
            case 1:
                showFilterListFragment();
                break;
            case 2:
                showPaintFragment();
                break;
            case 3:
                showAddTextFragment();

                break;
            case 4:
                showColorTuneFragment();
                break;
            default:
                break;
        }
    }

    private void showPaintFragment() {
        if (mPaintFragment == null) {
            mPaintFragment = ImgPaintFragment.newInstance();
        } else {
            mPaintFragment.onShow();
        }
        showFragment(mPaintFragment);
    }


    public ImageViewTouch mImgView;
    public CropImageView mCropView;

    public TextStickerView mTextStickerView;

    public CustomPaintView mPaintView;

    /**
     * Starts the editor with no request code, so the caller gets no result callback.
     */
    public static void start(Context context, String imgPath) {
        start(context, imgPath, null);
    }

    /**
     * Puts the image path in the "path" extra that initView reads. A non-Activity context gets
     * FLAG_ACTIVITY_NEW_TASK. A request code needs an Activity, so start(appContext, p, 1) throws
     * IllegalArgumentException while start(activity, p, 1) starts for result.
     */
    public static void start(Context context, String imgPath, Integer requestCode) {
        Intent intent = new Intent(context, EditPhotoActivity.class);
        intent.putExtra("path", imgPath);
        boolean isActivity = context instanceof Activity;
        if (!isActivity) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (requestCode != null) {
            if (isActivity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                throw new IllegalArgumentException(
                        "ImgEditActivity:start: the context param must be an instance of activity.");
            }
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 改变base的图片
     *
     * @param retBitmap 改变base图片
     */
    public void changeMainBitmap(Bitmap retBitmap, boolean recycleRet) {
        // A null bitmap is ignored and the current image stays.
        if (retBitmap == null) {
            return;
        }
        // Passing the bitmap already shown does nothing, so the view keeps its zoom. A new bitmap
        // becomes the working image and is refitted to the screen.
        if (mRetBitmap != retBitmap) {
            mRetBitmap = retBitmap;
            mImgView.setImageBitmap(mRetBitmap);
            mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        }
    }

    /**
     * Returns the working image, which is null until the background load in initView delivers it.
     */
    public Bitmap getMainBit() {
        return mRetBitmap;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_edit_photo;
    }

    /**
     * Drawable ids of the tool tabs, in the position order that showFragmentByFunc expects.
     */
    private List<Integer> iconList;

    @Override
    public void initData() {
        iconList = new ArrayList<>();
        iconList.add(R.drawable.acaijian);
        iconList.add(R.drawable.alvjing);
        iconList.add(R.drawable.ahuabi);
        iconList.add(R.drawable.awenzi);
        iconList.add(R.drawable.atiaojie);

        // Uses mTabAdapter, which initView creates, so initView must have run first. The first
        // icon is highlighted to match the crop tool opened by showFragmentByFunc(0).
        mTabAdapter.selectedRes = iconList.get(0);
        mTabAdapter.setList(iconList);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            mImgPath = intent.getStringExtra("path");
        }

        // The public view fields point at the layout's views from here on and are null before
        // initView.
        mImgView = mDataBinding.imageViewTouch;
        mCropView = mDataBinding.cropImgView;
        mTextStickerView = mDataBinding.txtStickerView;
        mPaintView = mDataBinding.customPaintView;
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Bitmap bitmap;
                // Decodes at no more than half the screen in each direction to keep the bitmap
                // small; for example, a 1080 x 2400 screen gives a 540 x 1200 bound.
                int w = DensityUtil.getWith(EditPhotoActivity.this) / 2;
                int h = DensityUtil.getHeight(EditPhotoActivity.this) / 2;
                bitmap = ImageUtils.getBitmap(mImgPath, w, h);
                if (bitmap == null) {
                    // RxJava refuses a null item; a photo that cannot be read closes the editor.
                    dismissDialog();
                    ToastUtils.showShort(R.string.pic_read_failure);
                    runOnUiThread(() -> onBackPressed());
                    return;
                }
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                // The loaded bitmap becomes the working image that save writes and getMainBit
                // returns.
                mRetBitmap = bitmap;
                mDataBinding.imageViewTouch.setImageBitmap(bitmap);
                mDataBinding.imageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
            }
        });


        LinearLayoutManager manager = new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false);
        mDataBinding.rvFunc.setLayoutManager(manager);
        mTabAdapter = new EditPhotoTabAdapter();
        mDataBinding.rvFunc.setAdapter(mTabAdapter);
        mTabAdapter.setOnItemClickListener(this);

        // Opens the crop tool at start, matching the first highlighted tab. This can happen before
        // the background load has finished.
        showFragmentByFunc(0);

        mDataBinding.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickApply();
            }
        });

    }

    private EditPhotoTabAdapter mTabAdapter;



    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View v, int position) {
        // Lets the current tool go back to its main state before another one replaces it.
        // selectedRes then takes the tapped icon's drawable id, and notifyDataSetChanged redraws
        // every tab to show the new selection.
        onBack();
        mTabAdapter.selectedRes = mTabAdapter.getItem(position);
        mTabAdapter.notifyDataSetChanged();
        showFragmentByFunc(position);
    }
}
