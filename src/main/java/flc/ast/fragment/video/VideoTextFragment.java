/*
 * Drives the text-over-video step through the activity's shared TextStickerView. A six-column
 * color grid sets the sticker's color and a text field sets its text. applyTextVideo pauses
 * playback, shows the progress dialog and starts TextVideoTask. initData relies on initView having
 * created the list and adapter that getColorData fills. Each showing resets the color to swatch 0,
 * records the video size for the export and keeps the sticker sized to the player. backToMain
 * undoes the selection and hides the sticker.
 */
package flc.ast.fragment.video;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.stark.imgedit.view.TextStickerView;

import flc.ast.activity.VideoEditActivity;
import flc.ast.bean.ColorBean;

import java.util.ArrayList;
import java.util.List;

import app.media.adapter.ColorAdapter;

import app.binding.VideoTextBinding;

import util.ColorBeanUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.utils.RxUtil;

import ysm.tmscgg.kgwpg.R;

public class VideoTextFragment extends BaseEditVideoFragment<VideoTextBinding> {
    private ColorAdapter mColorAdapter;
    private List<ColorBean> mColorBeanList;
    /**
     * This is an index into the adapter for the highlighted swatch; the click handler and
     * backToMain use it to clear the old highlight.
     */
    private int selectedPos;
    /**
     * This view belongs to the activity, not the fragment, and TextVideoTask renders it to the PNG
     * it draws onto the video.
     */
    TextStickerView mTextStickerView;
    /**
     * These are read from the player on each showing and give TextVideoTask the size of the draw.
     */
    int videoWidth, videoHeight;
    private InputMethodManager imm;
    /**
     * It is kept so that the next onShow can remove the previous listener before adding a new one.
     */
    private View.OnLayoutChangeListener mLayoutListener;

    /**
     * Adds twelve swatches in display order, so selectedPos must be in 0..11 or the get below throws.
     */
    private void getColorData() {
        ColorBeanUtil.addColor("#000000", mColorBeanList);
        ColorBeanUtil.addColor("#FFFFFF", mColorBeanList);
        ColorBeanUtil.addColor("#E12D2D", mColorBeanList);
        ColorBeanUtil.addColor("#FFA8A8", mColorBeanList);
        ColorBeanUtil.addColor("#FFB652", mColorBeanList);
        ColorBeanUtil.addColor("#FFF62C", mColorBeanList);
        ColorBeanUtil.addColor("#79BA56", mColorBeanList);
        ColorBeanUtil.addColor("#35B9B0", mColorBeanList);
        ColorBeanUtil.addColor("#3F68BC", mColorBeanList);
        ColorBeanUtil.addColor("#9F45F1", mColorBeanList);
        ColorBeanUtil.addColor("#E85C90", mColorBeanList);
        ColorBeanUtil.addColor("#C0C0C0", mColorBeanList);
        // selectedPos is still 0 from initView here, so the black swatch starts highlighted.
        mColorBeanList.get(selectedPos).setSelected(true);

        mColorAdapter.setList(mColorBeanList);
    }

    public static VideoTextFragment newInstance() {
        return new VideoTextFragment();
    }

    public void applyTextVideo() {
        if (mVideoEditActivity.mVideoView.isInPlayingState()) {
            mVideoEditActivity.mVideoView.onVideoPause();
        }
        showDialog(getString(R.string.video_text_loading) + "0%");
        // The help box is hidden before the task renders the view to a bitmap, so it does not
        // appear in the PNG.
        mTextStickerView.setShowHelpBox(false);
        // The dialog already shows 0%; ExportListener updates it as the export proceeds.
        RxUtil.create(new TextVideoTask(this));
    }

    @Override
    public void backToMain() {
        // The highlight is cleared here because onShow only sets index 0 and does not clear the
        // old selection.
        mColorAdapter.getItem(selectedPos).setSelected(false);
        hideInput();
        // After a successful export the main path is the new file, so the player reloads the
        // edited video.
        mVideoEditActivity.mVideoView.setUp(mVideoEditActivity.getMainPath(), true, "");
        mVideoEditActivity.mVideoView.seekTo(1);
        mVideoEditActivity.mVideoView.startPlayLogic();
        mVideoEditActivity.mode = VideoEditActivity.MODE_NONE;
        mTextStickerView.setVisibility(View.GONE);
    }

    public void hideInput() {
        // A focused view is needed because its window token is passed to hideSoftInputFromWindow.
        if (getActivity() != null && getActivity().getCurrentFocus() != null) {
            if (isInputMethodShow()) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void initData() {
        getColorData();
        onShow();
    }

    @Override
    public void initView() {
        // getActivity must be non-null here, because the manager is later used by hideInput and
        // isInputMethodShow.
        imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        mTextStickerView = mVideoEditActivity.mTextStickerView;

        mColorBeanList = new ArrayList<>();
        selectedPos = 0;

        // With six columns, the twelve swatches fill two rows.
        mDataBinding.rvColor.setLayoutManager(new GridLayoutManager(mContext, 6));
        mColorAdapter = new ColorAdapter();
        mDataBinding.rvColor.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);
        // What is typed becomes the sticker's text, the text that applyTextVideo draws.
        mDataBinding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Leading and trailing spaces are dropped, so "  hi " becomes "hi".
                mTextStickerView.setText(s.toString().trim());
            }
        });
    }

    public boolean isInputMethodShow() {
        return imm.isActive();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video_text;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The old item is cleared before the new one is set, so clicking the current swatch leaves
        // it selected.
        mColorAdapter.getItem(selectedPos).setSelected(false);
        mColorAdapter.getItem(position).setSelected(true);
        selectedPos = position;
        mColorAdapter.notifyDataSetChanged();
        // The color strings are the hex values added in getColorData, which Color.parseColor
        // accepts.
        mTextStickerView.setTextColor(Color.parseColor(mColorAdapter.getItem(position).getColor()));
    }

    @Override
    public void onShow() {
        // This guards calls made before initView has created the adapter. In that case only the
        // size, the sticker and the layout listener are set up.
        if (mColorAdapter != null) {
            selectedPos = 0;
            mColorAdapter.getItem(0).setSelected(true);
            mColorAdapter.notifyDataSetChanged();
        }
        // The size is read on each showing because an export can replace the main video.
        videoHeight = mVideoEditActivity.mVideoView.getCurrentVideoHeight();
        videoWidth = mVideoEditActivity.mVideoView.getCurrentVideoWidth();
        mTextStickerView.setVisibility(View.VISIBLE);
        // The listener of an earlier showing is taken off, so only one follows the player.
        mVideoEditActivity.mVideoView.removeOnLayoutChangeListener(mLayoutListener);
        mVideoEditActivity.mVideoView.addOnLayoutChangeListener(mLayoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTextStickerView.getLayoutParams();
                // The sticker takes the player's laid-out size, so a player of 1080 by 608 gives a
                // sticker of 1080 by 608. The cast requires the sticker's parent to be a
                // RelativeLayout.
                layoutParams.width = right - left;
                layoutParams.height = bottom - top;
                mTextStickerView.setLayoutParams(layoutParams);
            }
        });
        mVideoEditActivity.mode = VideoEditActivity.MODE_TEXT;
        mDataBinding.etText.clearFocus();
        // Black matches swatch 0, which is marked selected above.
        mTextStickerView.setTextColor(Color.parseColor("#000000"));
    }
}
