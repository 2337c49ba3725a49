/*
 * Album list screen. All albums are stored under SPUtil as one Gson-serialized List<AlbumItem>,
 * and only entries with type 2 are shown here. Every change (create, rename, cover change, delete)
 * reads the whole list, edits it and writes the whole list back, then getData() redraws the
 * screen. Other screens get their parameters through static fields
 * (SelectPhotoActivity.sEnterType, CreatePrivacyAlbumActivity.albumId, SetPwdActivity.isUpdate,
 * PrivacyAlbumActivity.sEnterPrivacy), which are set just before each startActivity. Photo picks
 * come back through onActivityResult with code 200 for a new album and code 210 for a cover.
 */
package flc.ast.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.media.adapter.AlbumAdapter;

import com.blankj.utilcode.util.ToastUtils;

import com.blankj.utilcode.util.CollectionUtils;

import app.binding.ActivityLocalAlbumBinding;

import flc.ast.BaseAc;
import flc.ast.dialog.AddAlbumDialog;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.RenameDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.function.Predicate;

import bean.AlbumItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.reflect.TypeToken;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.SPUtil;

import com.blankj.utilcode.util.TimeUtils;

import ysm.tmscgg.kgwpg.R;

public class LocalAlbumActivity extends BaseAc<ActivityLocalAlbumBinding> {
    /**
     * Holds the type-2 subset of the stored albums and is rebuilt from scratch on each getData()
     * call.
     */
    private List<AlbumItem> mListShow = new ArrayList<>();
    private AlbumAdapter mAlbumAdapter;

    /**
     * Row position of the last click. onActivityResult reads it when a cover pick returns, so the
     * cover is applied to the row that started the pick.
     */
    private int mCurrentIndex;
    /**
     * Created on first use and reused afterwards. Its listAdd holds the picked photo paths and
     * also stores the empty entry that backs the add tile.
     */
    private AddAlbumDialog mAddAlbumDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_local_album;
    }

    @Override
    public void initView() {
        mDataBinding.ivPrivacyAlbum.setOnClickListener(this);
        mDataBinding.ivAdd.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAlbumAdapter = new AlbumAdapter();
        mDataBinding.rvList.setAdapter(mAlbumAdapter);
        mAlbumAdapter.setOnItemClickListener(this);
        mAlbumAdapter.addChildClickViewIds(R.id.ivRename, R.id.ivDelete, R.id.ivCover);
        mAlbumAdapter.setOnItemChildClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivLikeAlbum.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Shows the list only when at least one stored album has type 2. If none do, the adapter is
     * left untouched and the list is hidden behind ivNotData. For example, after the last album is
     * deleted the placeholder appears and the old rows are not cleared.
     */
    private void getData() {
        mListShow.clear();
        List<AlbumItem> list = SPUtil.getObject(mContext, new TypeToken<List<AlbumItem>>() {
        }.getType());
        if (!CollectionUtils.isEmpty(list)) {
            for (AlbumItem item : list) {
                if (item.type == 2) mListShow.add(item);
            }
            if (!CollectionUtils.isEmpty(mListShow)) {
                mAlbumAdapter.setList(mListShow);
                mDataBinding.rvList.setVisibility(View.VISIBLE);
                mDataBinding.ivNotData.setVisibility(View.GONE);
                return;
            }
        }
        mDataBinding.rvList.setVisibility(View.GONE);
        mDataBinding.ivNotData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            Class<?> activityClass = null;
            switch (v.getId()) {
                case R.id.ivBack:
                    onBackPressed();
                    return;
                case R.id.ivLikeAlbum:
                    // The flag is cleared before PrivacyAlbumActivity starts, because that
                    // activity reads it when it opens.
                    PrivacyAlbumActivity.sEnterPrivacy = false;
                    activityClass = PrivacyAlbumActivity.class;
                    break;
                case R.id.ivPrivacyAlbum:
                    // If a password was already saved, the user is sent to passcode entry.
                    // Otherwise the user goes to SetPwdActivity with isUpdate false, so the
                    // passcode is created new rather than changed.
                    if (SPUtil.getBoolean(mContext, "isHavePassword", false)) {
                        activityClass = InputPwdActivity.class;
                    } else {
                        SetPwdActivity.isUpdate = false;
                        activityClass = SetPwdActivity.class;
                    }
                    break;
                case R.id.ivAdd:
                    // A reused dialog is reset to the lone add-tile entry, so photos picked last
                    // time do not carry over into the new album.
                    if (mAddAlbumDialog != null) {
                        mAddAlbumDialog.listAdd = new ArrayList<>(Collections.singletonList(""));
                        mAddAlbumDialog.addAdapter.setList(mAddAlbumDialog.listAdd);
                    }
                    showAddDialog();
                    return;
            }
            // Only ivLikeAlbum and ivPrivacyAlbum set a class. Any other view id is passed to the
            // base handler.
            if (activityClass != null) {
                startActivity(activityClass);
            } else {
                super.onClick(v);
            }
        }
    }

    private void showAddDialog() {
        if (mAddAlbumDialog == null) mAddAlbumDialog = new AddAlbumDialog(mContext);
        // The listener is replaced on every show. This keeps the callbacks tied to this activity's
        // current state.
        mAddAlbumDialog.setListener(new AddAlbumDialog.AddAlbumListener() {
            @Override
            public void onConfirm(String albumName) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Both filters run only on API 24 and above. Once they have run, the
                    // LinkedHashSet removes duplicates and keeps the first-seen order. For
                    // example, ["", "a.jpg", "b.jpg", "a.jpg"] becomes ["a.jpg", "b.jpg"].
                    mAddAlbumDialog.listAdd.removeIf(new Predicate<String>() {
                        @Override
                        public boolean test(String s) {
                            return s == null;
                        }
                    });
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mAddAlbumDialog.listAdd.removeIf(String::isEmpty);
                }
                LinkedHashSet<String> listLinked = new LinkedHashSet<>(mAddAlbumDialog.listAdd);
                List<String> listChecked = new ArrayList<>(listLinked);
                if (!CollectionUtils.isEmpty(listChecked)) {
                    addAlbum(albumName, listChecked);
                } else {
                    // With nothing picked, no album is created and the dialog stays open with
                    // its add tile, which removeIf took out above.
                    mAddAlbumDialog.listAdd.add("");
                    ToastUtils.showShort(R.string.no_add_video_hint);
                }
            }

            @Override
            public void onAddClick() {
                // Type 10 is set before the picker launches. The selection comes back to
                // onActivityResult under request code 200.
                SelectPhotoActivity.sEnterType = 10;
                startActivityForResult(new Intent(mContext, SelectPhotoActivity.class), 200);
            }
        });

        mAddAlbumDialog.show();

        // The name field is cleared after show(), so a reused dialog starts with an empty name.
        mAddAlbumDialog.etName.setText("");
    }

    /**
     * Builds a type-2 AlbumItem. Its id is the current time string, its date uses yyyy-MM-dd, and
     * its cover is the first picked path. The item is appended to the stored list, or saved as a
     * one-item list when nothing is stored yet. The album then opens in
     * CreatePrivacyAlbumActivity, which receives its id through the static albumId field.
     */
    private void addAlbum(String albumName, List<String> listChecked) {
        List<AlbumItem> list = new ArrayList<>();
        AlbumItem albumItem = new AlbumItem();
        albumItem.id = TimeUtils.getNowString();
        albumItem.type = 2;
        albumItem.name = albumName;
        albumItem.date = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
        albumItem.cover = listChecked.get(0);
        albumItem.paths = listChecked;
        list.add(albumItem);

        List<AlbumItem> albums = SPUtil.getObject(mContext, new TypeToken<List<AlbumItem>>() {
        }.getType());
        if (albums != null && albums.size() > 0) {
            albums.addAll(list);
            SPUtil.putObject(mContext, albums, new TypeToken<List<AlbumItem>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, list, new TypeToken<List<AlbumItem>>() {
            }.getType());
        }

        mAddAlbumDialog.dismiss();
        CreatePrivacyAlbumActivity.albumId = albumItem.id;
        startActivity(CreatePrivacyAlbumActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, including a cancelled picker, leave the dialog and the
        // store unchanged.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 200) {
            // The "data" extra is cast unchecked to a list of paths. The picks are appended after
            // the existing entries and the dialog's adapter is refreshed.
            List<String> selectList = (List<String>) data.getSerializableExtra("data");
            if (!CollectionUtils.isEmpty(selectList)) {
                mAddAlbumDialog.listAdd.addAll(selectList);
                mAddAlbumDialog.addAdapter.setList(mAddAlbumDialog.listAdd);
            }
        } else if (requestCode == 210) {
            // Type 2 in updateAlbum means the returned path becomes the cover of the row recorded
            // in mCurrentIndex.
            updateAlbum(2, data.getStringExtra("data"), mCurrentIndex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded every time this screen returns to the front, so changes saved by
        // other screens are shown.
        getData();
    }

    /**
     * Handles both whole-row clicks and the child icons registered in initView. A click on any
     * view other than the three icons opens the album.
     */
    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        mCurrentIndex = position;
        if (view.getId() == R.id.ivRename) {
            showRenameDialog(position);
        } else if (view.getId() == R.id.ivDelete) {
            showDeleteDialog(position);
        } else if (view.getId() == R.id.ivCover) {
            // Type 11 is set before the picker launches. The chosen image comes back under request
            // code 210.
            SelectPhotoActivity.sEnterType = 11;
            startActivityForResult(new Intent(mContext, SelectPhotoActivity.class), 210);
        } else {
            CreatePrivacyAlbumActivity.albumId = mAlbumAdapter.getItem(mCurrentIndex).id;
            startActivity(CreatePrivacyAlbumActivity.class);
        }
    }

    private void showDeleteDialog(int position) {
        DeleteDialog deleteDialog = new DeleteDialog(mContext);
        deleteDialog.setListener(new DeleteDialog.DeleteListener() {
            @Override
            public void onDelete() {
                deleteAlbum(position);
            }
        });
        deleteDialog.show();
    }

    /**
     * Removes every stored entry whose id matches the tapped row. The i-- step re-checks the slot
     * that moved down after a removal. For example, ids [A, B, A] with target A go to [B, A], then
     * [B]. If nothing is stored, the method does nothing and shows no toast.
     */
    public final void deleteAlbum(int position) {
        List<AlbumItem> list = SPUtil.getObject(mContext, new TypeToken<List<AlbumItem>>() {
        }.getType());
        if (!CollectionUtils.isEmpty(list)) {
            AlbumItem target = mAlbumAdapter.getItem(position);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).id.equals(target.id)) {
                    list.remove(i);
                    i--;
                }
            }
            SPUtil.putObject(mContext, list, new TypeToken<List<AlbumItem>>() {
            }.getType());
            ToastUtils.showShort(R.string.delete_success_text);
            getData();
        }
    }

    private void showRenameDialog(int position) {
        RenameDialog renameDialog = new RenameDialog(mContext);
        renameDialog.setListener(new RenameDialog.RenameListener() {
            @Override
            public void onRename(String editStr) {
                updateAlbum(1, editStr, position);
            }
        });
        renameDialog.show();
    }

    /**
     * Type 1 sets the name and type 2 sets the cover. Only the first entry whose id matches the
     * adapter row at position is changed. The list is then saved and the toast shown even when no
     * id matched.
     */
    private void updateAlbum(int type, String str, int position) {
        List<AlbumItem> albums = SPUtil.getObject(mContext, new TypeToken<List<AlbumItem>>() {
        }.getType());
        if (albums != null && albums.size() > 0) {
            for (AlbumItem item : albums) {
                if (!item.id.equals(mAlbumAdapter.getItem(position).id)) continue;
                if (type == 1) {
                    item.name = str;
                } else if (type == 2) {
                    item.cover = str;
                }
                break;
            }
            SPUtil.putObject(mContext, albums, new TypeToken<List<AlbumItem>>() {
            }.getType());
            ToastUtils.showShort(R.string.modify_success_hint);
            getData();
        }
    }
}
