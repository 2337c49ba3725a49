/*
 * Shows the device's media in a three-column grid and lets the user pick from it, with the
 * behaviour chosen by the static sEnterType set before the activity starts. Modes 1, 6, 9 and 10
 * collect several paths in mDataList, modes 7 and 8 collect media entries in mSelectMediaEntities,
 * and the other modes keep one path in mChoosePath. The confirm handler passes the picks to the
 * next screen through that screen's static fields, or returns them as a result for modes 10 and
 * 11. The media load hands its result to the adapter made in initView, so initView must run first.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.media.adapter.ChooseAlbumAdapter;

import app.binding.ListLayoutBinding;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;
import com.stark.picselect.entity.SelectMediaEntity;

import config.MediaConfig;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import loader.MediaLoader;

import stark.common.basic.constant.FileType;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import ysm.tmscgg.kgwpg.R;

public class SelectPhotoActivity extends BaseAc<ListLayoutBinding> {
    /**
     * Mode code checked throughout: 1 opens PuzzlePhotoActivity, 2 StickerPhotoActivity, 3
     * NinePhotoActivity, 4 MosaicPhotoActivity, 5 CartoonPhotoActivity, 6 LongPhotoActivity, 7 and
     * 8 send photos or videos, 9 opens MusicAlbumActivity, 10 returns several paths and 11 returns
     * one.
     */
    public static int sEnterType;
    /**
     * Position of the single checked item in single-pick modes; it starts at 0, so the first tap
     * clears item 0 before checking the tapped one.
     */
    private int mCurrentIndex = 0;
    private String mChoosePath;

    private ChooseAlbumAdapter mAlbumAdapter;

    private List<String> mDataList;
    private List<SelectMediaEntity> mSelectMediaEntities;

    @Override
    public int onCreate() {
        return R.layout.activity_select_photo;
    }

    /**
     * Loads videos for mode 8, all media for mode 10 and photos for every other mode in background
     * work; a null or empty result shows the subtitle and hides the grid instead.
     */
    private void getPhotoData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                if (sEnterType == 8) {
                    emitter.onNext(MediaLoader.load(mContext, MediaConfig.MediaType.VIDEO));
                } else if (sEnterType == 10) {
                    emitter.onNext(MediaLoader.load(mContext, MediaConfig.MediaType.ALL));
                } else {
                    emitter.onNext(MediaLoader.load(mContext, MediaConfig.MediaType.PHOTO));
                }
            }

            @Override
            public void accept(List<SelectMediaEntity> selectMediaEntityList) {
                if (selectMediaEntityList == null || selectMediaEntityList.size() == 0) {
                    mDataBinding.tvSubtitle.setVisibility(View.VISIBLE);
                    mDataBinding.rvList.setVisibility(View.GONE);
                } else {
                    mDataBinding.tvSubtitle.setVisibility(View.GONE);
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mAlbumAdapter.setList(selectMediaEntityList);
                }
            }
        });
    }

    @Override
    public void initView() {
        // Only the multi-path modes get a list; other modes leave mDataList null and never add to
        // it.
        if (sEnterType == 1 || sEnterType == 6 || sEnterType == 9 || sEnterType == 10) {
            mDataList = new ArrayList<>();
        }

        if (sEnterType == 7 || sEnterType == 8) {
            mDataBinding.tvAction.setText(R.string.transfer_text_1);
            mDataBinding.tvTitle.setText(R.string.send_pic_title);
        }else if (sEnterType == 1 || sEnterType == 6 || sEnterType == 9 || sEnterType == 10) {
            mDataBinding.tvAction.setText(R.string.confirm_text_1);
            mDataBinding.tvTitle.setText(R.string.select_photo_title);
        } else {
            mDataBinding.tvAction.setText(R.string.confirm_text);
            mDataBinding.tvTitle.setText(R.string.select_photo_title);
        }

        // Only the sending modes get an entity list; mode 8 also swaps the title for the video
        // one.
        if (sEnterType == 7 || sEnterType == 8) {
            mSelectMediaEntities = new ArrayList<>();
            if(sEnterType == 8){
                mDataBinding.tvTitle.setText(R.string.transfer_video_title);
            }
        }
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAlbumAdapter = new ChooseAlbumAdapter();
        mDataBinding.rvList.setAdapter(mAlbumAdapter);
        mAlbumAdapter.setOnItemClickListener(this);
        mDataBinding.ivIcon.setOnClickListener(this);
        mDataBinding.tvAction.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getPhotoData();
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    /**
     * With no single path chosen, the multi-pick branches run; otherwise the chosen path goes to
     * the mode's screen. Branches that start a screen fall through to onBackPressed at the end so
     * the picker closes, while branches that return either keep it open or have already called
     * finish.
     */
    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvConfirm:
                if (TextUtils.isEmpty(mChoosePath)) {
                    if (sEnterType == 1) {
                        // Mode 1 needs at least two paths; the tap handler caps it at nine, so a
                        // collage gets two to nine images.
                        if (CollectionUtils.isEmpty(mDataList) || mDataList.size() < 2) {
                            ToastUtils.showShort(R.string.least_choose_two_pic_hint);
                            return;
                        } else {
                            PuzzlePhotoActivity.sPaths = mDataList;
                            startActivity(PuzzlePhotoActivity.class);
                        }
                    } else if (sEnterType == 6) {
                        if (CollectionUtils.isEmpty(mDataList) || mDataList.size() < 2) {
                            ToastUtils.showShort(R.string.least_choose_two_pic_hint);
                        } else {
                            LongPhotoActivity.sPicSplitList = mDataList;
                            startActivity(LongPhotoActivity.class);
                        }
                        // Mode 6 returns on both outcomes, so unlike mode 1 the picker stays open
                        // behind LongPhotoActivity.
                        return;
                    } else if (sEnterType == 7 || sEnterType == 8) {
                        if(CollectionUtils.isEmpty(mSelectMediaEntities)) {
                            ToastUtils.showShort(R.string.no_choose_hint);
                            return;
                        }else {
                            // Each entity becomes a FileInfo from its name, uri, size and a type
                            // of IMAGE for mode 7 or VIDEO for mode 8, and its file is also copied
                            // to a generated path under "/mySendFile" with the same extension. The
                            // whole list goes to the send manager singleton before the QR screen
                            // opens.
                            List<Transferable> txList = new ArrayList<>();
                            for (SelectMediaEntity selectMediaEntity : mSelectMediaEntities) {
                                String fileName = selectMediaEntity.getMediaName();
                                FileType fileType ;
                                if(sEnterType == 7){
                                    fileType =  FileType.IMAGE;
                                }else {
                                    fileType = FileType.VIDEO;
                                }
                                FileInfo fileInfo = new FileInfo(fileName, selectMediaEntity.getUri(), fileType, selectMediaEntity.getSize());
                                String filePath = FileUtil.generateFilePath("/mySendFile", "." + FileUtils.getFileExtension(selectMediaEntity.getPath()));
                                FileUtils.copy(selectMediaEntity.getPath(), filePath);
                                txList.add(fileInfo);
                            }
                            TransferableSendManager.getInstance().setTransferables(txList);
                            startActivity(FileSendShowQrActivity.class);
                        }
                    } else if (sEnterType == 9) {
                        // Mode 9 uses the same two-path minimum with a different toast, and resets
                        // the music and transition positions to 0 before opening the album screen.
                        if (CollectionUtils.isEmpty(mDataList) || mDataList.size() < 2) {
                            ToastUtils.showShort(R.string.no_choose_hint);
                            return;
                        } else {
                            MusicAlbumActivity.sSelectPictureLists = mDataList;
                            MusicAlbumActivity.sMusicPosition = 0;
                            MusicAlbumActivity.sTransitionPosition = 0;
                            startActivity(MusicAlbumActivity.class);
                            setResult(RESULT_OK);
                        }
                    }else if(sEnterType == 10){
                        // Mode 10 sends the path list back as a Serializable "data" extra; with
                        // nothing picked the tap does nothing and the picker stays open.
                        if(CollectionUtils.isEmpty(mDataList)) return;
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("data", (Serializable) mDataList);
                        setResult(RESULT_OK, resultIntent);
                        finish();
                        return;
                    }else {
                        ToastUtils.showShort(R.string.no_choose_hint);
                        return;
                    }
                } else {
                    if (sEnterType == 2) {
                        StickerPhotoActivity.sPicPath = mChoosePath;
                        startActivity(StickerPhotoActivity.class);
                    } else if (sEnterType == 3) {
                        NinePhotoActivity.sGridPath = mChoosePath;
                        startActivity(NinePhotoActivity.class);
                    } else if (sEnterType == 4) {
                        MosaicPhotoActivity.sImgPath = mChoosePath;
                        startActivity(MosaicPhotoActivity.class);
                    } else if (sEnterType == 5) {
                        CartoonPhotoActivity.sPhotoPath = mChoosePath;
                        // The cartoon screen also gets the uri of the item at mCurrentIndex, which
                        // is the last one tapped, so it matches mChoosePath.
                        CartoonPhotoActivity.sUriString = mAlbumAdapter.getItem(mCurrentIndex).getUri();
                        startActivity(CartoonPhotoActivity.class);
                    } else if (sEnterType == 11) {
                        // Mode 11 sends the single path back as a string "data" extra and closes.
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("data", mChoosePath);
                        setResult(RESULT_OK, resultIntent);
                        finish();
                        return;
                    } else {
                        return;
                    }
                }
                onBackPressed();
                break;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Multi-pick modes toggle the tapped item. Unchecking removes every stored entry with the
        // same path through the iterator, so no ConcurrentModificationException. Checking is
        // unlimited for modes 7, 8, 9 and 10, while modes 1 and 6 stop at nine paths: a tenth tap
        // shows a toast and leaves the item unchecked.
        if (sEnterType == 1 || sEnterType == 6 || sEnterType == 7 || sEnterType == 8 || sEnterType == 9 || sEnterType == 10) {
            if (mAlbumAdapter.getItem(position).isChecked()) {
                mAlbumAdapter.getItem(position).setChecked(false);
                if(sEnterType == 8 || sEnterType == 7){
                    Iterator<SelectMediaEntity> iterator = mSelectMediaEntities.iterator();
                    while (iterator.hasNext()) {
                        SelectMediaEntity entity = iterator.next();
                        if (mAlbumAdapter.getItem(position).getPath().equals(entity.getPath())) {
                            iterator.remove();
                        }
                    }
                }else {
                    Iterator<String> iterator = mDataList.iterator();
                    while (iterator.hasNext()) {
                        String path = iterator.next();
                        if (mAlbumAdapter.getItem(position).getPath().equals(path)) {
                            iterator.remove();
                        }
                    }
                }
            } else {
                if(sEnterType == 8 || sEnterType == 7){
                    mAlbumAdapter.getItem(position).setChecked(true);
                    mSelectMediaEntities.add(mAlbumAdapter.getItem(position));
                }else {
                    if (sEnterType != 9 && sEnterType != 10 && mDataList.size() >= 9) {
                        ToastUtils.showShort(R.string.max_nine_photo_hint);
                    } else {
                        mAlbumAdapter.getItem(position).setChecked(true);
                        mDataList.add(mAlbumAdapter.getItem(position).getPath());
                    }
                }
            }
            // The action label shows the running count, for example the prefix, then 3, then a
            // closing bracket.
            if(sEnterType == 8 || sEnterType == 7){
                mDataBinding.tvAction.setText(getString(R.string.transfer_left) + mSelectMediaEntities.size() + "）");
            }else {
                mDataBinding.tvAction.setText(getString(R.string.confirm_text_left) + mDataList.size() + "）");
            }
            mAlbumAdapter.notifyDataSetChanged();
        } else {
            // Single-pick modes keep exactly one item checked: the old one is cleared, the tapped
            // one checked, and its position and path recorded. Tapping the checked item clears and
            // then rechecks it.
            mAlbumAdapter.getItem(mCurrentIndex).setChecked(false);
            mAlbumAdapter.getItem(position).setChecked(true);
            mAlbumAdapter.notifyDataSetChanged();
            mCurrentIndex = position;
            mChoosePath = mAlbumAdapter.getItem(position).getPath();
        }
    }
}
