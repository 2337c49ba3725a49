/*
 * Drives a slideshow-video editor: it copies the picture paths left in the static
 * sSelectPictureLists and hands them to a PhotoMoviePresenter, which renders into the layout's GL
 * texture view. A tab row switches between three horizontal lists (filters, transitions, music),
 * and each pick is pushed straight to the presenter or its renderer. initView must run before
 * initData, because initData fills adapters and uses the presenter that initView creates. The
 * chosen transition and music indices are static, so they carry over to the next instance. Saving
 * hands the cached video path to MusicPreviewActivity through its static field and then leaves
 * this screen.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.MovieEditBinding;

import app.media.adapter.EditPhotoTabAdapter;
import app.media.adapter.FilterItemAdapter;
import app.media.adapter.MusicAdapter;
import app.media.adapter.TransitionAdapter;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.photomovie.PhotoMovieFactory;
import com.stark.photomovie.render.GLMovieRenderer;
import com.stark.photomovie.render.GLTextureView;
import com.stark.pmu.PhotoMoviePresenter;
import com.stark.pmu.PhotoMovieView;
import com.stark.pmu.bean.FilterItem;
import com.stark.pmu.bean.FilterType;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import bean.MusicBean;
import bean.TransitionBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import ysm.tmscgg.kgwpg.R;

public class MusicAlbumActivity extends BaseAc<MovieEditBinding> implements PhotoMovieView {

    /**
     * Must be filled by the caller before this activity starts: initView iterates it, and a
     * for-each over null throws NullPointerException. onDestroy resets it to null when a presenter
     * exists.
     */
    public static List<String> sSelectPictureLists;
    /**
     * Index into the six-entry transition list, so valid values are 0..5; being static, the last
     * choice is preselected on the next launch.
     */
    public static int sTransitionPosition = 0;
    /**
     * Index into the ten-entry music list (0..9); static like sTransitionPosition, so the previous
     * choice is restored on the next launch.
     */
    public static int sMusicPosition = 0;
    private List<Integer> mIconList;
    private List<String> mPathList;
    private EditPhotoTabAdapter mTabAdapter;
    private PhotoMoviePresenter mMoviePresenter;
    private TransitionAdapter mTransitionAdapter;
    private FilterItemAdapter mFilterAdapter;
    private MusicAdapter mMusicAdapter;
    private List<FilterItem> mFilterBeanList;
    private List<TransitionBean> mTransitionBeanList;
    private List<MusicBean> mMusicBeanList;
    /**
     * Instance field, unlike the two static positions, so each new instance starts with the first
     * filter highlighted.
     */
    private int mFilterPosition = 0;
    private int mCurrentIndex = 0;

    /**
     * Rebuilds the ten music entries in a fixed order that sMusicPosition indexes into; the first
     * entry carries raw id 0 instead of an R.raw resource. It needs mMusicAdapter, so initView
     * must already have run.
     */
    private void getMusicData() {
        mMusicBeanList.clear();
        mMusicBeanList.add(new MusicBean(0, R.drawable.ayy02, false));
        mMusicBeanList.add(new MusicBean(R.raw.music1, R.drawable.ayy03, false));
        mMusicBeanList.add(new MusicBean(R.raw.music2, R.drawable.ayy04, false));
        mMusicBeanList.add(new MusicBean(R.raw.music3, R.drawable.ayy02, false));
        mMusicBeanList.add(new MusicBean(R.raw.music4, R.drawable.ayy03, false));
        mMusicBeanList.add(new MusicBean(R.raw.music5, R.drawable.ayy04, false));
        mMusicBeanList.add(new MusicBean(R.raw.music6, R.drawable.ayy02, false));
        mMusicBeanList.add(new MusicBean(R.raw.music7, R.drawable.ayy03, false));
        mMusicBeanList.add(new MusicBean(R.raw.music8, R.drawable.ayy02, false));
        mMusicBeanList.add(new MusicBean(R.raw.music9, R.drawable.ayy04, false));
        // Throws IndexOutOfBoundsException if sMusicPosition is outside 0..9, so the static value
        // must stay within this list's size.
        mMusicBeanList.get(sMusicPosition).selected = true;
        mMusicAdapter.setList(mMusicBeanList);
    }

    /**
     * Six entries, each pairing a thumbnail with a PhotoMovieType; sTransitionPosition refers to
     * positions in this order, so reordering changes which effect a saved index selects.
     */
    private void getTransitionData() {
        mTransitionBeanList.clear();
        mTransitionBeanList.add(new TransitionBean(R.drawable.transition_1, PhotoMovieFactory.PhotoMovieType.SCALE_TRANS, false));
        mTransitionBeanList.add(new TransitionBean(R.drawable.transition_2, PhotoMovieFactory.PhotoMovieType.WINDOW, false));
        mTransitionBeanList.add(new TransitionBean(R.drawable.transition_3, PhotoMovieFactory.PhotoMovieType.GRADIENT, false));
        mTransitionBeanList.add(new TransitionBean(R.drawable.transition_4, PhotoMovieFactory.PhotoMovieType.VERTICAL_TRANS, false));
        mTransitionBeanList.add(new TransitionBean(R.drawable.transition_5, PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS, false));
        mTransitionBeanList.add(new TransitionBean(R.drawable.transition_6, PhotoMovieFactory.PhotoMovieType.SCALE, false));
        mTransitionBeanList.get(sTransitionPosition).selected = true;
        mTransitionAdapter.setList(mTransitionBeanList);
    }

    @Override
    public void initData() {
        mIconList = new ArrayList<>();
        mIconList.add(R.drawable.alvjing);
        mIconList.add(R.drawable.adonghua);
        mIconList.add(R.drawable.ayinyue);
        mTabAdapter.selectedRes = mIconList.get(0);
        mTabAdapter.setList(mIconList);
        mDataBinding.tvTitle.setText(R.string.filter_text);
        getFilterData();
        getMusicData();
        getTransitionData();
        Uri musicUri = Uri.parse("android.resource://" + getPackageName() + "/" + mMusicAdapter.getItem(sMusicPosition).rawId);
        mMoviePresenter.setMusic(musicUri);
        mMoviePresenter.setTransition(mTransitionBeanList.get(sTransitionPosition).movieType);
        mMoviePresenter.setPhotoPaths(mPathList);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> baseRecyclerAdapter, View view, int position) {
        if (baseRecyclerAdapter instanceof TransitionAdapter) {
            mTransitionAdapter.getItem(sTransitionPosition).selected = false;
            mTransitionAdapter.getItem(position).selected = true;
            sTransitionPosition = position;
            mTransitionAdapter.notifyDataSetChanged();
            mMoviePresenter.setTransition(mTransitionAdapter.getItem(position).movieType);
            return;
        }
        if (baseRecyclerAdapter instanceof FilterItemAdapter) {
            mFilterAdapter.getItem(mFilterPosition).setSelected(false);
            mFilterAdapter.getItem(position).setSelected(true);
            mFilterPosition = position;
            mFilterAdapter.notifyDataSetChanged();
            FilterItem item = mFilterAdapter.getItem(position);
            if (item != null) {
                // The renderer may still be null. In that case only the highlight changes, and no
                // filter is applied to the preview.
                GLMovieRenderer renderer = mMoviePresenter.movieRenderer;
                if (renderer != null) {
                    renderer.setMovieFilter(item.initFilter());
                }
            }
            return;
        }
        if (baseRecyclerAdapter instanceof MusicAdapter) {
            mMusicAdapter.getItem(sMusicPosition).selected = false;
            mMusicAdapter.getItem(position).selected = true;
            sMusicPosition = position;
            mMusicAdapter.notifyDataSetChanged();
            Uri musicUri = Uri.parse("android.resource://" + getPackageName() + "/" + mMusicAdapter.getItem(position).rawId);
            // Goes through setMusic so the change is shown with a loading dialog and done via
            // RxUtil.
            setMusic(musicUri);
            return;
        }
        // Tab positions match the mIconList order built in initData: 0 filter, 1 transition, 2
        // music.
        mTabAdapter.selectedRes = mTabAdapter.getItem(position);
        mTabAdapter.notifyDataSetChanged();
        if (position == 0) {
            clearSelector();
            mDataBinding.tvTitle.setText(R.string.filter_text);
            mDataBinding.rvFilter.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            clearSelector();
            mDataBinding.tvTitle.setText(R.string.transition_text);
            mDataBinding.rvTransition.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            clearSelector();
            mDataBinding.tvTitle.setText(R.string.music_bg);
            mDataBinding.rvMusic.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides all three option lists so that the tab handler can then show exactly one.
     */
    private void clearSelector() {
        mDataBinding.rvFilter.setVisibility(View.GONE);
        mDataBinding.rvTransition.setVisibility(View.GONE);
        mDataBinding.rvMusic.setVisibility(View.GONE);
    }

    /**
     * 获取滤镜item数据
     */
    private void getFilterData() {
        // Ten filters; mFilterPosition indexes this order, so the NONE entry is highlighted on a
        // fresh instance.
        mFilterBeanList.clear();
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_default, getString(R.string.filter_1), FilterType.NONE));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_gray, getString(R.string.filter_2), FilterType.GRAY));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_snow, getString(R.string.filter_3), FilterType.SNOW));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_kuwahara, getString(R.string.filter_4), FilterType.KUWAHARA));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_l1, getString(R.string.filter_5), FilterType.LUT1));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_l2, getString(R.string.filter_6), FilterType.LUT2));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_cameo, getString(R.string.filter_7), FilterType.CAMEO));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_l3, getString(R.string.filter_8), FilterType.LUT3));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_l5, getString(R.string.filter_9), FilterType.LUT5));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_l4, getString(R.string.filter_10), FilterType.LUT4));
        mFilterBeanList.get(mFilterPosition).setSelected(true);
        mFilterAdapter.setList(mFilterBeanList);
    }

    @Override
    public GLTextureView getGLTextureView() {
        // Supplies the layout's GL texture view to whoever asks through the PhotoMovieView
        // interface.
        return mDataBinding.glTextureView;
    }

    @Override
    public void initView() {
        mDataBinding.btnBack.setOnClickListener(this);
        mDataBinding.rvTab.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mTabAdapter = new EditPhotoTabAdapter();
        mDataBinding.rvTab.setAdapter(mTabAdapter);
        mTabAdapter.setOnItemClickListener(this);
        // Creates the presenter only once, passing this activity as its view, then attaches it.
        if (mMoviePresenter == null) {
            mMoviePresenter = new PhotoMoviePresenter(mContext, this);
        }
        mMoviePresenter.attach(this);
        mPathList = new ArrayList<>();
        for (String url : sSelectPictureLists) {
            mPathList.add(url);
        }
        mTransitionBeanList = new ArrayList<>();
        mFilterBeanList = new ArrayList<>();
        mMusicBeanList = new ArrayList<>();
        mTransitionAdapter = new TransitionAdapter();
        mFilterAdapter = new FilterItemAdapter();
        mMusicAdapter = new MusicAdapter();
        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvFilter.setAdapter(mFilterAdapter);
        mDataBinding.rvMusic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvMusic.setAdapter(mMusicAdapter);
        mDataBinding.rvTransition.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvTransition.setAdapter(mTransitionAdapter);
        mTransitionAdapter.setOnItemClickListener(this);
        mFilterAdapter.setOnItemClickListener(this);
        mMusicAdapter.setOnItemClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped; ids other than the back id go to the base class
        // handler.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvSave) {
            mMoviePresenter.saveVideo(new PhotoMoviePresenter.SaveListener() {
                @Override
                public void onProgress(int progress) {
                    showDialog(getString(R.string.made_music_video_text) + progress + "%");
                }

                @Override
                public void onFinish(boolean success, String cachePath) {
                    dismissDialog();
                    if (success) {
                        // The cache path is passed through the preview activity's static field
                        // before it is started. This screen then closes, so a back press does not
                        // return to the editor.
                        MusicPreviewActivity.sVideoPath = cachePath;
                        startActivity(MusicPreviewActivity.class);
                        onBackPressed();
                    } else {
                        ToastUtils.showShort(R.string.error_music_save_failure);
                    }
                }

                @Override
                public void onStart() {
                    showDialog(getString(R.string.music_video_made_text));
                }
            });
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_music_album;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMoviePresenter != null) {
            mMoviePresenter.release();
            sSelectPictureLists = null;
        }
    }

    @Override
    public void onPreparedError() {
        ToastUtils.showShort(R.string.error_music_hint);
        dismissDialog();
    }

    @Override
    public void onPreparedPhoto(int curIndex, int totalSize) {
        dismissDialog();
    }

    @Override
    public void onPreparingPhoto(float progress) {
        // progress is a fraction; 0.456 gives Math.round(45.6) = 46, shown as "46%".
        showDialog(getString(R.string.loadding_pic) + Math.round(progress * 100) + "%");
    }

    /**
     * 设置背景音乐
     *
     * @param uri 路径
     */
    public void setMusic(Uri uri) {
        // A null URI is ignored, with no dialog shown.
        if (uri == null) {
            return;
        }
        showDialog(getString(R.string.loading));
        // The presenter's setMusic runs in doBackground. Once it emits, accept re-applies the
        // presenter's current movieType as the transition and closes the loading dialog.
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                mMoviePresenter.setMusic(uri);
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean done) {
                mMoviePresenter.setTransition(mMoviePresenter.movieType);
                dismissDialog();
            }
        });
    }
}
