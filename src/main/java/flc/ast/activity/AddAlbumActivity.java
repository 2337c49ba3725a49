/*
 * Shows stored albums of type 2 in a two-column grid behind a leading blank tile. It lets the user
 * file the paths in sListPath into an album, or build a new album from photos picked in a dialog.
 * All albums live as one List<AlbumItem> saved through SPUtil with a Gson TypeToken, and every
 * write reads the whole list, changes it and writes it back. Tapping the blank tile saves
 * sListPath as a new type 1 album. Tapping an album merges sListPath into it and opens
 * CreatePrivacyAlbumActivity. The add icon opens AddAlbumDialog, which collects paths from
 * SelectPhotoActivity under request code 200 and turns them into a type 2 album on confirm.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.dialog.AddAlbumDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import app.binding.AddListBinding;
import app.media.adapter.AddAlbumAdapter;

import bean.AlbumItem;

import com.blankj.utilcode.util.CollectionUtils;

import com.blankj.utilcode.util.TimeUtils;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.SPUtil;

import ysm.tmscgg.kgwpg.R;

public class AddAlbumActivity extends BaseAc<AddListBinding> {

    /**
     * Paths that a grid tap adds to an album. This class only reads it, and it must not be empty
     * when the blank tile is tapped, because its first entry becomes the cover.
     */
    public static List<String> sListPath = new ArrayList<>();
    private AddAlbumDialog mAddAlbumDialog;
    private AddAlbumAdapter mAlbumAdapter;
    /**
     * Grid contents. Index 0 is always a blank AlbumItem, followed by the stored type 2 albums in
     * stored order.
     */
    private List<AlbumItem> mListShow = new ArrayList<>();
    /**
     * Template holding one empty string, the dialog's add tile. Each add click hands the dialog a
     * fresh copy of it.
     */
    private List<String> listAdd = new ArrayList<>(Collections.singletonList(""));

    /**
     * Creates a type 2 album whose id is the current time string and whose date is today as
     * yyyy-MM-dd. It is appended to the stored list, then the dialog closes and the grid reloads.
     * listAdd must hold at least one path, and onConfirm returns early when it is empty.
     */
    private void addAlbum(String name, List<String> listAdd) {
        List<AlbumItem> newAlbums = new ArrayList<>();

        AlbumItem item = new AlbumItem();
        item.id = TimeUtils.getNowString();
        item.type = 2;
        item.name = name;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        item.date = TimeUtils.getNowString(simpleDateFormat);
        item.cover = listAdd.get(0);
        item.paths = listAdd;
        newAlbums.add(item);

        List<AlbumItem> list = SPUtil.getObject(mContext, new TypeToken<List<AlbumItem>>() {
        }.getType());

        // If nothing is stored yet, or the stored list is empty, the new album alone becomes the
        // stored list.
        if (null != list && list.size() > 0) {
            list.addAll(newAlbums);
            SPUtil.putObject(mContext, list, new TypeToken<List<AlbumItem>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, newAlbums, new TypeToken<List<AlbumItem>>() {
            }.getType());
        }

        mAddAlbumDialog.dismiss();
        getData();
    }

    /**
     * Works like addAlbum but stores a type 1 album. It neither closes the dialog nor reloads,
     * since getData shows only type 2 albums and the new album would not appear in this grid
     * anyway.
     */
    private void addAlbumToPrivacy(String name, List<String> listAdd) {
        List<AlbumItem> newAlbums = new ArrayList<>();

        AlbumItem item = new AlbumItem();
        item.id = TimeUtils.getNowString();
        item.type = 1;
        item.name = name;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        item.date = TimeUtils.getNowString(simpleDateFormat);
        item.cover = listAdd.get(0);//取第一张做显示
        item.paths = listAdd;
        newAlbums.add(item);

        List<AlbumItem> list = SPUtil.getObject(mContext, new TypeToken<List<AlbumItem>>() {
        }.getType());

        if (null != list && list.size() > 0) {
            list.addAll(newAlbums);
            SPUtil.putObject(mContext, list, new TypeToken<List<AlbumItem>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, newAlbums, new TypeToken<List<AlbumItem>>() {
            }.getType());
        }

        ToastUtils.showShort(R.string.privacy_success_hint);
    }

    /**
     * Finds every stored album whose id matches, adds sListPath to its paths, and writes the list
     * back. It then opens CreatePrivacyAlbumActivity for that id and finishes this screen. When
     * nothing is stored, nothing happens and no toast is shown.
     */
    private void addToAlbum(String id) {
        List<String> mergedPaths = new ArrayList<>();
        List<AlbumItem> list = SPUtil.getObject(mContext, new TypeToken<List<AlbumItem>>() {
        }.getType());

        if (null != list && list.size() > 0) {
            for (AlbumItem item : list) {
                if (item.id.equals(id)) {
                    if (null != item.paths && item.paths.size() > 0) {
                        mergedPaths.addAll(item.paths);

                        for (String path : sListPath) {
                            mergedPaths.add(path);
                        }
                        // LinkedHashSet drops repeats and keeps first-seen order. For example,
                        // existing [a, b] plus sListPath [b, c] gives [a, b, c].
                        LinkedHashSet<String> sets = new LinkedHashSet<>(mergedPaths);
                        item.paths = new ArrayList<>(sets);
                    } else {
                        // An album without paths takes sListPath as it is, with no copy or
                        // de-duplication.
                        item.paths = sListPath;
                    }
                }
            }
            SPUtil.putObject(mContext, list, new TypeToken<List<AlbumItem>>() {
            }.getType());

            ToastUtils.showShort(R.string.add_success_hint);
            CreatePrivacyAlbumActivity.albumId = id;
            startActivity(CreatePrivacyAlbumActivity.class);
            finish();
        }
    }

    private void getData() {
        mListShow.clear();
        List<AlbumItem> list = SPUtil.getObject(mContext, new TypeToken<List<AlbumItem>>() {
        }.getType());
        // This placeholder makes grid position 0 the "new album" tile, so positions from 1 on line
        // up with real albums in onItemClickCallback.
        mListShow.add(new AlbumItem());
        if (!CollectionUtils.isEmpty(list)) {
            for (AlbumItem item : list) {
                if (item.type == 2) {
                    mListShow.add(item);
                }
            }
        }

        mAlbumAdapter.setList(mListShow);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (position == 0) {
            addAlbumToPrivacy("", sListPath);
        } else {
            addToAlbum(mAlbumAdapter.getItem(position).id);
        }
    }

    /**
     * The dialog is built once and reused. Its listener is replaced on every show, and the name
     * field is cleared after show.
     */
    private void showAddDialog() {
        if (mAddAlbumDialog == null) {
            mAddAlbumDialog = new AddAlbumDialog(mContext);
        }
        mAddAlbumDialog.setListener(new AddAlbumDialog.AddAlbumListener() {
            @Override
            public void onAddClick() {
                // Request code 200 is the one onActivityResult checks before adding the picked
                // paths to the dialog.
                SelectPhotoActivity.sEnterType = 10;
                startActivityForResult(new Intent(mContext, SelectPhotoActivity.class), 200);
            }

            @Override
            public void onConfirm(String name) {
                //创建相册
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // removeIf exists only from API 24 on, so this filtering runs only there. It
                    // drops null entries and the empty add tile before the paths are checked.
                    mAddAlbumDialog.listAdd.removeIf(Objects::isNull);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mAddAlbumDialog.listAdd.removeIf(String::isEmpty);
                }

                // Removes repeated picks while keeping the order in which they were chosen.
                LinkedHashSet<String> sets = new LinkedHashSet<>(mAddAlbumDialog.listAdd);
                List<String> listAdd = new ArrayList<>(sets);
                if (listAdd.isEmpty()) {
                    // The dialog stays open: its add tile, taken out above, comes back.
                    mAddAlbumDialog.listAdd.add("");
                    ToastUtils.showShort(R.string.no_add_video_hint);
                    return;
                }
                addAlbum(name, listAdd);
            }
        });
        mAddAlbumDialog.show();
        mAddAlbumDialog.etName.setText("");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mDataBinding.backIcon.setOnClickListener(this);
        mDataBinding.addIcon.setOnClickListener(this);

        mDataBinding.listView.setLayoutManager(new GridLayoutManager(this, 2));
        mAlbumAdapter = new AddAlbumAdapter();
        mDataBinding.listView.setAdapter(mAlbumAdapter);
        mAlbumAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {
                // The "data" extra is read as a serialized list of paths. The dialog already
                // exists here, because only its add button starts this request.
                List<String> listPath = (List<String>) data.getSerializableExtra("data");
                if (!CollectionUtils.isEmpty(listPath)) {
                    mAddAlbumDialog.listAdd.addAll(listPath);
                    mAddAlbumDialog.addAdapter.setList(mAddAlbumDialog.listAdd);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks for which FastClickUtil.isFastClick returns true are ignored.
        if (!FastClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.ivBack:
                    onBackPressed();
                    break;
                case R.id.ivAdd:
                    //清空上次存储的数据 再次添加新相册数据
                    if (null != mAddAlbumDialog) {
                        // Hands the dialog a copy, so that removeIf and addAll on the dialog's
                        // list never alter the one-tile template.
                        mAddAlbumDialog.listAdd = new ArrayList<>(listAdd);
                        mAddAlbumDialog.addAdapter.setList(mAddAlbumDialog.listAdd);
                    }
                    showAddDialog();
                    break;
                default:
                    super.onClick(v);
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_add_album;
    }

    /**
     * Reloads the grid each time the screen comes back, so albums written meanwhile show up.
     * Loading here takes the place of initData, which is empty.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }
}
