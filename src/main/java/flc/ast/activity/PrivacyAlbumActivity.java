/*
 * Shows a three-column grid of photo paths in one of two modes, chosen by the static sEnterPrivacy
 * flag: a privacy album kept as a stored List<AlbumItem>, or a liked album kept as a stored
 * List<AlbumCollect>, both read and written through SPUtil with a TypeToken. onResume reloads the
 * grid from the store for the current mode. A long press turns on edit mode, where taps toggle
 * paths in mSelList, a list object the adapter also holds as selectedList. The toolbar then
 * deletes, shares, exports or likes that selection. Added photos come back from
 * SelectPhotoActivity under request 200, and a confirmed result from PhotoDetailActivity under 220
 * deletes the opened photo.
 */
package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import flc.ast.BaseAc;

import com.kongzue.dialogx.dialogs.MessageDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import adapter.AlbumAdapter;

import bean.AlbumCollect;
import bean.AlbumItem;

import app.binding.PrivacyListBaseBinding;

import com.blankj.utilcode.util.TimeUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.SPUtil;

import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import com.google.gson.reflect.TypeToken;

import com.blankj.utilcode.util.CollectionUtils;

import ysm.tmscgg.kgwpg.R;

public class PrivacyAlbumActivity extends BaseAc<PrivacyListBaseBinding> {

    /**
     * Mode switch read on every load, save and delete: true uses the AlbumItem store and filters
     * type 1, false uses the AlbumCollect store.
     */
    public static boolean sEnterPrivacy;

    private AlbumAdapter mAlbumAdapter;
    /**
     * The same list object is handed to the adapter as selectedList, so adding to or clearing it
     * changes what the adapter sees once it is notified.
     */
    private List<String> mSelList;
    /**
     * True means the next ivAll tap selects everything, false means it clears the selection; the
     * ivAll icon is kept in step with it.
     */
    private boolean mClickAll = true;

    /**
     * Grid position of the photo last opened in PhotoDetailActivity, used when request 220
     * returns.
     */
    private int mSelIndex = 0;
    /**
     * Reused buffer: each reload clears it, fills it with paths and passes it to setList.
     */
    private List<String> listShow = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_privacy_album;
    }

    @Override
    public void initView() {
        mSelList = new ArrayList<>();
        mDataBinding.rvAlbum.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAlbumAdapter = new AlbumAdapter();
        mDataBinding.rvAlbum.setAdapter(mAlbumAdapter);
        mAlbumAdapter.setOnItemClickListener(this);
        mDataBinding.ivAdd.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivModifyBack.setOnClickListener(this);
        mDataBinding.ivAll.setOnClickListener(this);
        mDataBinding.ivOutPut.setOnClickListener(this);
        mDataBinding.ivCollect.setOnClickListener(this);
        mDataBinding.ivShare.setOnClickListener(this);
        mDataBinding.ivDelete.setOnClickListener(this);
        mAlbumAdapter.selectedList = mSelList;
        // A long press only enters edit mode and swaps the title bar for the edit bars; the
        // pressed item itself is not selected.
        mAlbumAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mAlbumAdapter.editable = true;
                mAlbumAdapter.notifyDataSetChanged();
                mDataBinding.llTitle.setVisibility(View.GONE);
                mDataBinding.llModifyTop.setVisibility(View.VISIBLE);
                mDataBinding.llModifyBottom.setVisibility(View.VISIBLE);
                return false;
            }
        });
    }

    @Override
    public void initData() {
        if (sEnterPrivacy){
            mDataBinding.tvTitle.setText(R.string.privacy_album_title);
        }else {
            mDataBinding.tvTitle.setText(R.string.like_album_title);
        }
    }

    @Override
    public void onClick(View v) {
        // Drops a tap that FastClickUtil reports as too soon after the previous one, so a double
        // tap cannot, for example, start two pickers.
        if (FastClickUtil.isFastClick()) return;

        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivAdd:
                // Set before launch; the picker's reply comes back to onActivityResult with
                // request code 200.
                SelectPhotoActivity.sEnterType = 10;
                startActivityForResult(new Intent(mContext, SelectPhotoActivity.class), 200);
                break;
            case R.id.ivAll:
                if (mClickAll) {
                    mClickAll = false;
                    mSelList.clear();
                    // Copies every adapter path into the shared list, so the selection size equals
                    // the data size, the same test onItemClickCallback uses to show the selected
                    // icon.
                    mSelList.addAll(mAlbumAdapter.getData());
                    mAlbumAdapter.selectedList = mSelList;
                    mAlbumAdapter.notifyDataSetChanged();
                    mDataBinding.ivAll.setImageResource(R.drawable.aquanxuanxz);
                } else {
                    mClickAll = true;
                    mSelList.clear();
                    mAlbumAdapter.selectedList = mSelList;
                    mAlbumAdapter.notifyDataSetChanged();
                    mDataBinding.ivAll.setImageResource(R.drawable.aquanxuan);
                }
                break;
            case R.id.ivDelete:
                // Each action needing a selection checks mSelList first and shows no_sel_hint when
                // it is empty.
                if (!CollectionUtils.isEmpty(mSelList)) {
                    // Both branches show the same prompt; only the store the confirmed delete
                    // edits differs.
                    if (sEnterPrivacy) {
                        MessageDialog.show(getString(R.string.prompt_text), getString(R.string.delete_sel_hint), getString(R.string.confirm_text))
                                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                    @Override
                                    public boolean onClick(MessageDialog baseDialog, View v) {
                                        deleteSelFile(mSelList);

                                        return false;
                                    }
                                });
                    } else {
                        MessageDialog.show(getString(R.string.prompt_text), getString(R.string.delete_sel_hint), getString(R.string.confirm_text))
                                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                    @Override
                                    public boolean onClick(MessageDialog baseDialog, View v) {
                                        deleteCollectFile(mSelList);

                                        return false;
                                    }
                                });
                    }
                } else {
                    ToastUtils.showShort(R.string.no_sel_hint);
                }
                break;
            case R.id.ivShare:
                if (!CollectionUtils.isEmpty(mSelList)) {
                    shareFile();
                } else {
                    ToastUtils.showShort(R.string.no_sel_hint);
                }
                break;
            case R.id.ivOutPut:
                if (!CollectionUtils.isEmpty(mSelList)) {
                    // Hands over the list object itself; cancelModify clears that same object
                    // later.
                    AddAlbumActivity.sListPath = mSelList;
                    startActivity(AddAlbumActivity.class);
                } else {
                    ToastUtils.showShort(R.string.no_sel_hint);
                }
                break;
            case R.id.ivModifyBack:
                cancelModify();
                break;
            case R.id.ivCollect:
                if (!CollectionUtils.isEmpty(mSelList)) {
                    addCollectAlbum();
                } else {
                    ToastUtils.showShort(R.string.no_sel_hint);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * This leaves edit mode and empties the selection, so the next ivAll tap selects everything.
     */
    private void cancelModify() {
        mDataBinding.llTitle.setVisibility(View.VISIBLE);
        mDataBinding.llModifyBottom.setVisibility(View.GONE);
        mDataBinding.llModifyTop.setVisibility(View.GONE);
        mAlbumAdapter.editable = false;
        // The adapter has no selection list until ivAll or an item tap assigns mSelList to it
        // again.
        mAlbumAdapter.selectedList = null;
        mSelList.clear();
        mClickAll = true;
        mDataBinding.ivAll.setImageResource(R.drawable.aquanxuan);
        mAlbumAdapter.notifyDataSetChanged();
    }

    private void shareFile() {
        // Reads the adapter's list, which is mSelList here, since every path that fills mSelList
        // also assigns it to the adapter.
        List<String> list = mAlbumAdapter.selectedList;

        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // A wildcard type lets one ACTION_SEND_MULTIPLE intent carry any mix of files.
        shareIntent.setType("*/*");

        ArrayList<Uri> imageUris = new ArrayList<>();
        for (String imageName : list) {
            File imgFile = new File(imageName);
            // The authority is the package name plus ".provider", so it must match the
            // FileProvider declared for this app, or getUriForFile throws
            // IllegalArgumentException.
            Uri imgUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", imgFile);
            imageUris.add(imgUri);
        }
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);

        Intent chooserIntent = Intent.createChooser(shareIntent, "Share files");

        startActivity(chooserIntent);
    }

    private void addCollectAlbum() {
        // Only the first AlbumCollect entry ever receives liked paths; a new entry is made only
        // when the store is null or empty.
        if (!CollectionUtils.isEmpty(mSelList)) {
            List<AlbumCollect> listSp = SPUtil.getObject(mContext, new TypeToken<List<AlbumCollect>>() {
            }.getType());
            if (listSp != null && listSp.size() > 0) {
                if (listSp.get(0).paths.size() > 0) {
                    listSp.get(0).paths.addAll(mSelList);
                } else {
                    listSp.get(0).paths = mSelList;
                }
                // A LinkedHashSet drops repeats and keeps first-seen order: stored paths [a, b]
                // plus selection [b, c] become [a, b, b, c] and then [a, b, c].
                LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>(listSp.get(0).paths);
                listSp.get(0).paths = new ArrayList<>(linkedHashSet);
                SPUtil.putObject(mContext, listSp, new TypeToken<List<AlbumCollect>>() {
                }.getType());
            } else {
                List<AlbumCollect> listCollect = new ArrayList<>();
                listCollect.add(new AlbumCollect(TimeUtils.getNowString(), mSelList));
                SPUtil.putObject(mContext, listCollect, new TypeToken<List<AlbumCollect>>() {
                }.getType());
            }
            ToastUtils.showShort(R.string.add_collect_hint);
            // Leaves edit mode, which also empties mSelList.
            cancelModify();
        } else {
            ToastUtils.showShort(R.string.please_choose_hint);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 200: photos picked, 220: returned from the photo detail page
            if (requestCode == 200) {
                // The picker is expected to return its chosen paths as a Serializable list under
                // the "data" extra; an empty or missing list saves nothing.
                List<String> selPaths = (List<String>) data.getSerializableExtra("data");
                if (!CollectionUtils.isEmpty(selPaths)) {
                    if (sEnterPrivacy)
                        savePrivacyAlbum(selPaths);
                    else {
                        saveCollectAlbum(selPaths);
                    }
                }
            } else if (requestCode == 220) {
                // Removes the single photo at mSelIndex from the store of the current mode, the
                // same way a one-item selection would be deleted.
                List<String> listTemp = new ArrayList<>();
                if (sEnterPrivacy) {
                    listTemp.add(mAlbumAdapter.getItem(mSelIndex));
                    deleteSelFile(listTemp);
                } else {
                    listTemp.add(mAlbumAdapter.getItem(mSelIndex));
                    deleteCollectFile(listTemp);
                }
            }
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View v, int position) {
        // In edit mode a tap toggles selection; outside it, a tap opens the photo.
        if (mAlbumAdapter.editable) {
            if (!CollectionUtils.isEmpty(mSelList)) {
                boolean contains = false;
                Iterator<String> iterator = mSelList.iterator();
                // The loop removes every copy of the tapped path, and the path is added back only
                // if no copy was found, so each tap flips the item's state.
                while (iterator.hasNext()) {
                    String path = iterator.next();
                    if (mAlbumAdapter.getItem(position).equals(path)) {
                        iterator.remove();
                        contains = true;
                    }
                }
                if (!contains) {
                    mSelList.add(mAlbumAdapter.getItem(position));
                }
            } else {
                mSelList.add(mAlbumAdapter.getItem(position));
            }
            // Syncs the select-all button: with 3 photos and 3 selected, the icon shows selected
            // and the next ivAll tap clears; with 2 of 3 it shows unselected and the next tap
            // selects all.
            if (!CollectionUtils.isEmpty(mSelList) && mSelList.size() == mAlbumAdapter.getData().size()) {
                mClickAll = false;
                mDataBinding.ivAll.setImageResource(R.drawable.aquanxuanxz);
            } else {
                mClickAll = true;
                mDataBinding.ivAll.setImageResource(R.drawable.aquanxuan);
            }
            mAlbumAdapter.selectedList = mSelList;
            mAlbumAdapter.notifyDataSetChanged();
        } else {
            mSelIndex = position;
            // The detail page reads the path from this static field, not from the intent.
            PhotoDetailActivity.sPhotoPath = mAlbumAdapter.getItem(position);
            startActivityForResult(new Intent(mContext, PhotoDetailActivity.class), 220);
        }
    }

    /**
     * Saves each picked batch as one new AlbumItem whose paths are the whole batch.
     */
    private void savePrivacyAlbum(List<String> selPaths) {
        List<AlbumItem> listRes = new ArrayList<>();
        AlbumItem albumItem = new AlbumItem();
        albumItem.id = TimeUtils.getNowString();
        // Type 1 is the value getPrivacyData filters on, so the batch shows in this grid.
        albumItem.type = 1;
        albumItem.remark = "";
        albumItem.date = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
        // Safe to index 0, as onActivityResult calls this only with a non-empty list.
        albumItem.cover = selPaths.get(0);
        albumItem.paths = selPaths;
        listRes.add(albumItem);
        List<AlbumItem> listSp = SPUtil.getObject(mContext, new TypeToken<List<AlbumItem>>() {
        }.getType());
        // Appends to the stored list when it has entries, otherwise writes a list holding only the
        // new item.
        if (!CollectionUtils.isEmpty(listSp)) {
            listSp.addAll(listRes);
            SPUtil.putObject(mContext, listSp, new TypeToken<List<AlbumItem>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, listRes, new TypeToken<List<AlbumItem>>() {
            }.getType());
        }
        ToastUtils.showShort(R.string.add_success_hint);
        getPrivacyData();
    }

    /**
     * Adds picked paths to the first liked entry, the same merge as addCollectAlbum, then reloads
     * the grid.
     */
    private void saveCollectAlbum(List<String> selPaths) {
        List<AlbumCollect> listRes = new ArrayList<>();
        List<AlbumCollect> listCollect = SPUtil.getObject(mContext, new TypeToken<List<AlbumCollect>>() {
        }.getType());
        // A null or empty store gets a fresh one-entry list holding the picked paths.
        if (listCollect != null && listCollect.size() > 0) {
            if (listCollect.get(0).paths.size() > 0) {
                listCollect.get(0).paths.addAll(selPaths);
            } else {
                listCollect.get(0).paths = selPaths;
            }
            LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>(listCollect.get(0).paths);
            listCollect.get(0).paths = new ArrayList<>(linkedHashSet);
            SPUtil.putObject(mContext, listCollect, new TypeToken<List<AlbumCollect>>() {
            }.getType());
        } else {
            listRes.add(new AlbumCollect(TimeUtils.getNowString(), selPaths));
            SPUtil.putObject(mContext, listRes, new TypeToken<List<AlbumCollect>>() {
            }.getType());
        }
        ToastUtils.showShort(R.string.add_success_hint);
        getCollectData();
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so changes made in other screens show up when the user returns.
        super.onResume();
        if (sEnterPrivacy)
            getPrivacyData();
        else {
            getCollectData();
        }
    }

    /**
     * Flattens the paths of all type-1 AlbumItems in stored order into listShow; items of other
     * types are skipped.
     */
    private void getPrivacyData() {
        listShow.clear();
        List<AlbumItem> listAll = SPUtil.getObject(mContext, new TypeToken<List<AlbumItem>>() {
        }.getType());
        if (listAll != null && listAll.size() > 0) {
            for (AlbumItem albumItem : listAll) {
                if (albumItem.type == 1) {
                    for (String path : albumItem.paths) {
                        listShow.add(path);
                    }
                }
            }
            // Only a non-empty result shows the grid; otherwise the empty-state text is shown.
            if (listShow.size() > 0) {
                mAlbumAdapter.setList(listShow);
                mDataBinding.rvAlbum.setVisibility(View.VISIBLE);
                mDataBinding.tvNoData.setVisibility(View.GONE);
            } else {
                mDataBinding.rvAlbum.setVisibility(View.GONE);
                mDataBinding.tvNoData.setVisibility(View.VISIBLE);
            }
        } else {
            mDataBinding.rvAlbum.setVisibility(View.GONE);
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Flattens the paths of every AlbumCollect entry, with no type filter.
     */
    private void getCollectData() {
        listShow.clear();
        List<AlbumCollect> listCollect = SPUtil.getObject(mContext, new TypeToken<List<AlbumCollect>>() {
        }.getType());
        if (!CollectionUtils.isEmpty(listCollect)) {
            for (AlbumCollect albumCollect : listCollect) {
                for (String path : albumCollect.paths) {
                    listShow.add(path);
                }
            }
            // Unlike getPrivacyData, the grid is shown whenever the store has at least one entry,
            // even if none of its entries hold paths.
            mAlbumAdapter.setList(listShow);
            mDataBinding.rvAlbum.setVisibility(View.VISIBLE);
            mDataBinding.tvNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvAlbum.setVisibility(View.GONE);
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes the given paths from every stored AlbumItem and writes the whole list back; the item
     * records stay, even when left with no paths.
     */
    private void deleteSelFile(List<String> list) {
        List<AlbumItem> albumItemListSp = SPUtil.getObject(mContext, new TypeToken<List<AlbumItem>>() {
        }.getType());
        if (albumItemListSp != null && albumItemListSp.size() > 0) {
            // Trace: paths [a, b, c] and list [a, b] remove a, then b, leaving [c].
            for (int i = 0; i < albumItemListSp.size(); i++) {
                for (int j = 0; j < albumItemListSp.get(i).paths.size(); j++) {
                    for (int k = 0; k < list.size(); k++) {
                        if (albumItemListSp.get(i).paths.get(j).equals(list.get(k))) {
                            albumItemListSp.get(i).paths.remove(albumItemListSp.get(i).paths.get(j));
                            // the next path moved into index j, so look at it again
                            j--;
                            break;
                        }
                    }
                }
            }
            SPUtil.putObject(mContext, albumItemListSp, new TypeToken<List<AlbumItem>>() {
            }.getType());
            // Shows a progress dialog for a fixed 500 ms, then leaves edit mode and reloads the
            // grid; nothing happens at all when the store is empty.
            showDialog(getString(R.string.delete_ing));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    cancelModify();
                    getPrivacyData();
                }
            }, 500);
        }
    }

    /**
     * Removes the given paths only from the first liked entry, the only entry the add methods
     * write to.
     */
    private void deleteCollectFile(List<String> list) {
        List<AlbumCollect> albumCollectListSp = SPUtil.getObject(mContext, new TypeToken<List<AlbumCollect>>() {
        }.getType());
        if (albumCollectListSp != null && albumCollectListSp.size() > 0) {
            if (albumCollectListSp.get(0).paths.size() > 0) {
                // removeAll drops every copy of each given path.
                albumCollectListSp.get(0).paths.removeAll(list);
            }
            SPUtil.putObject(mContext, albumCollectListSp, new TypeToken<List<AlbumCollect>>() {
            }.getType());
        }
        // Unlike deleteSelFile, the dialog, edit-mode exit and reload run even when the store is
        // empty.
        showDialog(getString(R.string.coll_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                cancelModify();
                getCollectData();
            }
        }, 500);
    }
}
