/*
 * Shows one stored album, picked by the static albumId, as a three-column grid. The user can add
 * media, open an item, or switch to an edit mode to select items for export, collecting, sharing
 * or deletion. Album data is a list of AlbumItem held in SPUtil storage. Each add or delete reads
 * that list, edits the matching entry, writes the whole list back, and then getData reloads the
 * screen from it. mSelList is the single selection list, shared by reference with the adapter's
 * selectedList, and cancelModify leaves edit mode by clearing it. Results from the picker and the
 * detail screen come back through onActivityResult, told apart by request codes 200 and 210.
 */
package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import flc.ast.BaseAc;

import com.kongzue.dialogx.dialogs.MessageDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import adapter.AlbumAdapter;

import bean.AlbumCollect;
import bean.AlbumItem;

import com.blankj.utilcode.util.TimeUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.SPUtil;

import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import com.google.gson.reflect.TypeToken;

import com.blankj.utilcode.util.CollectionUtils;

import app.binding.AlbumBaseBinding;

import ysm.tmscgg.kgwpg.R;

public class CreatePrivacyAlbumActivity extends BaseAc<AlbumBaseBinding> {

    /**
     * Static, so the value outlives any one instance. getData shows nothing when it is empty, and
     * every read of the store matches entries against it.
     */
    public static String albumId = "";
    private AlbumAdapter mCreateAlbumAdapter;
    /**
     * True while the next tap on ivAll selects everything; false once all items are selected, so
     * the next tap clears the selection. onItemClickCallback keeps it in step with manual
     * selection.
     */
    private boolean mClickAll = true;
    /**
     * The one selection list. It is assigned to the adapter's selectedList and, on export, to
     * AddAlbumActivity.sListPath, so clearing it affects any holder still referencing it.
     */
    private List<String> mSelList;
    /**
     * Position of the item opened in PhotoDetailActivity, read back when request 210 returns to
     * know which item to delete.
     */
    private int mCurrentIndex = 0;
    /**
     * The album's paths as loaded by getData; onActivityResult appends new picks to it before
     * saving.
     */
    private List<String> mTotalPhoto;

    @Override
    public int onCreate() {
        return R.layout.activity_create_album;
    }

    @Override
    public void initView() {
        mSelList = new ArrayList<>();
        mTotalPhoto = new ArrayList<>();
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.rvPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
        mCreateAlbumAdapter = new AlbumAdapter();
        mDataBinding.rvPhoto.setAdapter(mCreateAlbumAdapter);
        mCreateAlbumAdapter.setOnItemClickListener(this);
        mDataBinding.ivAdd.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivModifyBack.setOnClickListener(this);
        mDataBinding.ivAll.setOnClickListener(this);
        mDataBinding.ivOutPut.setOnClickListener(this);
        mDataBinding.ivCollect.setOnClickListener(this);
        mDataBinding.ivShare.setOnClickListener(this);
        mDataBinding.ivDelete.setOnClickListener(this);
        // Shares the same list object, so the adapter sees later changes to mSelList once it is
        // notified.
        mCreateAlbumAdapter.selectedList = mSelList;
        mCreateAlbumAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A long press only enters edit mode and does not select the pressed item. Edit
                // mode swaps the normal title for the edit title and menu.
                mCreateAlbumAdapter.editable = true;
                mCreateAlbumAdapter.notifyDataSetChanged();
                mDataBinding.titleLayout.setVisibility(View.GONE);
                mDataBinding.modifyTitleLayout.setVisibility(View.VISIBLE);
                mDataBinding.modifyMenuLayout.setVisibility(View.VISIBLE);
                return false;
            }
        });
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onClick(View v) {
        // Drops a tap that FastClickUtil reports as coming too soon after the previous one.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivAll:
                if (mClickAll) {//全选
                    mClickAll = false;
                    mSelList.clear();
                    // Copies every current path in, so mSelList.size() equals the adapter's data
                    // size, the same test onItemClickCallback uses to show the all-selected icon.
                    mSelList.addAll(mCreateAlbumAdapter.getData());
                    mCreateAlbumAdapter.selectedList = mSelList;
                    mCreateAlbumAdapter.notifyDataSetChanged();
                    mDataBinding.ivAll.setImageResource(R.drawable.aquanxuanxz);
                } else {//不全选
                    mClickAll = true;
                    mSelList.clear();
                    mCreateAlbumAdapter.selectedList = mSelList;
                    mCreateAlbumAdapter.notifyDataSetChanged();
                    mDataBinding.ivAll.setImageResource(R.drawable.aquanxuan);
                }
                break;
            case R.id.ivOutPut:
                if (!CollectionUtils.isEmpty(mSelList)) {
                    // Hands over the list object itself, not a copy.
                    AddAlbumActivity.sListPath = mSelList;
                    startActivity(AddAlbumActivity.class);
                    // leave this page once the export page is opened
                    onBackPressed();
                } else {
                    ToastUtils.showShort(R.string.no_sel_hint);
                }
                break;
                case R.id.ivAdd:
                // Sets the picker's entry type before launching it; the picked paths come back
                // under request code 200.
                SelectPhotoActivity.sEnterType = 10;
                Intent intent = new Intent(mContext, SelectPhotoActivity.class);
                startActivityForResult(intent, 200);
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivCollect://收藏
                if (!CollectionUtils.isEmpty(mSelList)) {
                    addCollectAlbum();
                } else {
                    ToastUtils.showShort(R.string.no_sel_hint);
                }
                break;
            case R.id.ivDelete://删除
                if (!CollectionUtils.isEmpty(mSelList)) {
                    // Deletion waits for the dialog's confirm button; nothing is removed before
                    // then.
                    MessageDialog.show(getString(R.string.prompt_text), getString(R.string.delete_sel_hint), getString(R.string.confirm_text)).setOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            // mSelList is passed as delList. deleteSelFile finishes matching
                            // against it before its own cancelModify call clears this same list.
                            deleteSelFile(mSelList);
                            return false;
                        }
                    });
                } else {
                    ToastUtils.showShort(R.string.no_sel_hint);
                }
                break;
            case R.id.ivModifyBack://退出编辑
                cancelModify();
                break;
            case R.id.ivShare://分享
                if (!CollectionUtils.isEmpty(mSelList)) {
                    shareFile();
                } else {
                    ToastUtils.showShort(R.string.no_sel_hint);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void cancelModify() {
        mDataBinding.titleLayout.setVisibility(View.VISIBLE);
        mDataBinding.modifyMenuLayout.setVisibility(View.GONE);
        mDataBinding.modifyTitleLayout.setVisibility(View.GONE);
        mCreateAlbumAdapter.editable = false;
        // Setting selectedList to null detaches the adapter from mSelList. The next selection
        // reassigns it, either in onItemClickCallback or in the ivAll handler.
        mCreateAlbumAdapter.selectedList = null;
        mSelList.clear();
        mClickAll = true;
        mDataBinding.ivAll.setImageResource(R.drawable.aquanxuan);
        mCreateAlbumAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are acted on; a cancelled picker or detail screen changes
        // nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 200) {
                // The picker returns its paths as a serializable list under the key "data".
                List<String> selPath = (List<String>) data.getSerializableExtra("data");
                if (!CollectionUtils.isEmpty(selPath)) {
                    // mTotalPhoto already holds the album's stored paths from getData, so
                    // appending to it and saving the whole list adds to the album. Stored [a, b]
                    // plus picked [c] saves [a, b, c].
                    mTotalPhoto.addAll(selPath);
                    saveListToAlbum(mTotalPhoto);
                }
            } else if (requestCode == 210) {
                List<String> selFile2Del = new ArrayList<>();
                // Deletes the item at the position saved when PhotoDetailActivity was opened,
                // passed as a one-element list.
                selFile2Del.add(mCreateAlbumAdapter.getItem(mCurrentIndex));
                deleteSelFile(selFile2Del);
            }
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // In edit mode a tap toggles selection: every entry equal to the tapped path is removed,
        // and if none was found the path is added. With [a, b] selected, tapping b leaves [a],
        // while tapping c gives [a, b, c].
        if (mCreateAlbumAdapter.editable) {//选中项
            if (!CollectionUtils.isEmpty(mSelList)) {
                boolean has = false;
                for (Iterator<String> iterator = mSelList.iterator(); iterator.hasNext(); ) {
                    String path = iterator.next();
                    if (mCreateAlbumAdapter.getItem(position).equals(path)) {
                        iterator.remove();
                        has = true;
                    }
                }
                if (!has) {
                    mSelList.add(mCreateAlbumAdapter.getItem(position));
                }
            } else {
                mSelList.add(mCreateAlbumAdapter.getItem(position));
            }
            // When the selection covers all items, for example 4 of 4, the all-selected icon shows
            // and the next ivAll tap clears. Otherwise ivAll is set back to select all.
            if (!CollectionUtils.isEmpty(mSelList) && mSelList.size() == mCreateAlbumAdapter.getData().size()) {
                mClickAll = false;
                mDataBinding.ivAll.setImageResource(R.drawable.aquanxuanxz);
            } else {
                mClickAll = true;
                mDataBinding.ivAll.setImageResource(R.drawable.aquanxuan);
            }
            mCreateAlbumAdapter.selectedList = mSelList;
            mCreateAlbumAdapter.notifyDataSetChanged();
        } else {
            // Outside edit mode a tap opens the item. The path is passed through a static field,
            // and the position is kept for the 210 result.
            mCurrentIndex = position;
            PhotoDetailActivity.sPhotoPath = mCreateAlbumAdapter.getItem(position);
            Intent intent = new Intent(mContext, PhotoDetailActivity.class);
            startActivityForResult(intent, 210);
        }
    }

    private void shareFile() {
        // Reads the adapter's selectedList. onClick only reaches this when mSelList is non-empty,
        // and that list has been assigned here by then.
        List<String> filePaths = mCreateAlbumAdapter.selectedList;

        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // A wildcard type lets images and videos go in one intent.
        shareIntent.setType("*/*");

        ArrayList<Uri> fileUris = new ArrayList<>();
        for (String path : filePaths) {
            File file = new File(path);
            // Each file is wrapped in a content Uri from the FileProvider whose authority is the
            // package name plus ".provider". FileProvider throws IllegalArgumentException for a
            // file outside its configured paths.
            Uri fileUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", file);
            fileUris.add(fileUri);
        }

        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris);

        startActivity(Intent.createChooser(shareIntent, "Share files"));
    }

    private void saveListToAlbum(List<String> listPath) {
        // Reads all albums, swaps in listPath as the paths of every entry whose id equals albumId,
        // and writes the full list back; other albums keep their data.
        List<AlbumItem> allAlbum = SPUtil.getObject(mContext, new TypeToken<List<AlbumItem>>() {
        }.getType());
        if (!CollectionUtils.isEmpty(allAlbum)) {
            for (AlbumItem item : allAlbum) {
                if (albumId.equals(item.id)) {
                    item.paths = listPath;
                }
            }
        }
        SPUtil.putObject(mContext, allAlbum, new TypeToken<List<AlbumItem>>() {
        }.getType());
        ToastUtils.showShort(R.string.add_success_hint);
        // Reloading clears mTotalPhoto and refills it from storage, so it matches what was just
        // saved.
        getData();
    }

    /**
     * Only the stored album list changes here. Every entry equal to a path in delList is removed,
     * including repeats, and the result is built in a copy before it is assigned to item.paths.
     */
    private void deleteSelFile(List<String> delList) {
        List<String> keptPaths = new ArrayList<>();
        List<AlbumItem> allAlbum = SPUtil.getObject(mContext, new TypeToken<List<AlbumItem>>() {
        }.getType());
        if (!CollectionUtils.isEmpty(allAlbum)) {
            for (AlbumItem item : allAlbum) {
                if (albumId.equals(item.id)) {
                    keptPaths.addAll(item.paths);
                    // For each kept path, a match anywhere in delList removes it and stops the
                    // inner search. Kept [a, b, a, c] with delList [a] becomes [b, c].
                    for (Iterator<String> iterator = keptPaths.iterator(); iterator.hasNext(); ) {
                        String origin = iterator.next();
                        for (int i = 0; i < delList.size(); i++) {
                            String sel = delList.get(i);
                            if (origin.equals(sel)) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                    item.paths = keptPaths;
                }
            }
        }
        SPUtil.putObject(mContext, allAlbum, new TypeToken<List<AlbumItem>>() {
        }.getType());
        ToastUtils.showShort(R.string.delete_success_text);
        // Deleting always ends edit mode and reloads the grid, whether the request came from the
        // menu or from the detail screen's result.
        cancelModify();
        getData();
    }

    private void getData() {
        // Cleared first so mTotalPhoto reflects only what storage holds. With an empty albumId it
        // stays empty and the views are not touched.
        mTotalPhoto.clear();
        if (TextUtils.isEmpty(albumId)) return;
        List<AlbumItem> allAlbum = SPUtil.getObject(mContext, new TypeToken<List<AlbumItem>>() {
        }.getType());
        if (!CollectionUtils.isEmpty(allAlbum)) {
            // Counts cover the matched album only. A path that MimeUtils sees as neither image nor
            // video is counted in neither but still shown in the grid.
            int videoCount = 0;
            int picCount = 0;
            for (AlbumItem item : allAlbum) {
                if (item.id.equals(albumId)) {
                    mDataBinding.tvAlbumName.setText(item.name);
                    mDataBinding.tvCreateDate.setText(getString(R.string.create_date_text) + " " + item.date);
                    Glide.with(this).load(item.cover).into(mDataBinding.ivCover);
                    if (!CollectionUtils.isEmpty(item.paths)) {
                        for (String path : item.paths) {
                            if (MimeUtils.isImgMimeType(path)) {
                                picCount++;
                            } else if (MimeUtils.isVideoMimeType(path)) {
                                videoCount++;
                            }
                        }
                        mDataBinding.tvVideoCount.setText(videoCount + getString(R.string.video_text));
                        mDataBinding.tvPicCount.setText(picCount + getString(R.string.pic_text));
                        mTotalPhoto.addAll(item.paths);
                        mDataBinding.rvPhoto.setVisibility(View.VISIBLE);
                        mCreateAlbumAdapter.setList(mTotalPhoto);
                    } else {
                        mDataBinding.tvVideoCount.setText(videoCount + getString(R.string.video_text));
                        mDataBinding.tvPicCount.setText(picCount + getString(R.string.pic_text));
                        // With no paths, the counts read zero and the grid is hidden; the
                        // adapter's list is not replaced.
                        mDataBinding.rvPhoto.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    private void addCollectAlbum() {
        if (!CollectionUtils.isEmpty(mSelList)) {
            // Collected paths all go into the first AlbumCollect entry; any further entries are
            // left untouched.
            List<AlbumCollect> allCollect = SPUtil.getObject(mContext, new TypeToken<List<AlbumCollect>>() {
            }.getType());
            if (allCollect != null && allCollect.size() > 0) {
                if (allCollect.get(0).paths.size() > 0) {
                    allCollect.get(0).paths.addAll(mSelList);
                } else {
                    allCollect.get(0).paths = mSelList;
                }
                // A LinkedHashSet drops repeats but keeps first-seen order. Stored [a, b] plus
                // selected [b, c] gives [a, b, b, c] and then [a, b, c].
                LinkedHashSet<String> set = new LinkedHashSet<>(allCollect.get(0).paths);
                allCollect.get(0).paths = new ArrayList<>(set);
            } else {
                allCollect = new ArrayList<>();
                // With no stored collection, a single entry is created, stamped with the current
                // time string.
                allCollect.add(new AlbumCollect(TimeUtils.getNowString(), mSelList));
            }
            SPUtil.putObject(mContext, allCollect, new TypeToken<List<AlbumCollect>>() {
            }.getType());
            ToastUtils.showShort(R.string.add_collect_hint);
            // Collecting ends edit mode but does not reload the grid, since the album itself is
            // unchanged.
            cancelModify();
        } else {
            ToastUtils.showShort(R.string.please_choose_hint);
        }
    }
}
