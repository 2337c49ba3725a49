/*
 * The start activity keeps one lazily made page per bottom tab in flFragment. showTab hides the
 * current page and adds or shows the chosen one, then marks the matching tab selected. While the
 * home page is in edit mode, its selection feeds the edit bar's four actions: add to album,
 * favourite, share and delete. Back leaves edit mode before it leaves the screen.
 */
package flc.ast;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialogx.dialogs.MessageDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import app.binding.MainBinding;

import bean.AlbumCollect;

import flc.ast.activity.AddAlbumActivity;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.MusicFragment;
import flc.ast.fragment.ToolFragment;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.SPUtil;

import ysm.tmscgg.kgwpg.R;

/**
 * The start screen: a page per bottom tab over flFragment, and the edit bar that takes the tabs'
 * place while a page is in edit mode.
 */
public class HomeActivity extends BaseAc<MainBinding> {

    /**
     * The four bottom tabs, in the same order as the page indices 0 to 3.
     */
    private ImageView[] mTabs;
    /**
     * Pages are created on first show and then kept. Index 3 stays null, because createPage has no
     * page for it.
     */
    private final Fragment[] mPages = new Fragment[4];
    /**
     * -1 means that no tab has been shown yet, so the first showTab hides nothing.
     */
    private int mCurrentTab = -1;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // Only the edit-bar buttons and the tabs get this activity as their click listener.
        mTabs = new ImageView[]{mDataBinding.ivHome, mDataBinding.ivMusic, mDataBinding.ivTool, mDataBinding.ivMine};
        for (ImageView tab : mTabs) {
            tab.setOnClickListener(this);
        }
        mDataBinding.ivOutPut.setOnClickListener(this);
        mDataBinding.ivCollect.setOnClickListener(this);
        mDataBinding.ivShare.setOnClickListener(this);
        mDataBinding.ivDelete.setOnClickListener(this);
    }

    @Override
    public void initData() {
        showTab(0);
    }

    /** The page of a tab, made when the tab is first shown; null where a tab has no page. */
    private Fragment createPage(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new MusicFragment();
            case 2:
                return new ToolFragment();
            default:
                return null;
        }
    }

    private void showTab(int index) {
        // A repeat tap on the current tab does nothing.
        if (index == mCurrentTab) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The current page is hidden rather than removed, so its state survives when its tab is
        // shown again.
        if (mCurrentTab >= 0 && mPages[mCurrentTab] != null) transaction.hide(mPages[mCurrentTab]);
        if (mPages[index] == null) {
            mPages[index] = createPage(index);
            // For index 3, createPage returns null, so nothing is added. The screen then shows no
            // page, with the previous one hidden.
            if (mPages[index] != null) transaction.add(R.id.flFragment, mPages[index]);
        } else {
            transaction.show(mPages[index]);
        }
        // commitNow applies the change at once, so the page is attached as soon as showTab
        // returns.
        transaction.commitNow();
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
        }
        mCurrentTab = index;
    }

    /** Edit mode of the current page: the edit bar replaces the bottom tabs. */
    public void showEdit() {
        mDataBinding.rlBottom.setVisibility(View.GONE);
        mDataBinding.llModify.setVisibility(View.VISIBLE);
    }

    /** Back from edit mode: the bottom tabs return. */
    public void hideEdit() {
        mDataBinding.rlBottom.setVisibility(View.VISIBLE);
        mDataBinding.llModify.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The home page is mPages[0], which exists once initData has shown tab 0.
        HomeFragment home = (HomeFragment) mPages[0];
        if (home != null && home.isEditing()) {
            home.cancelEdit();
        } else {
            super.onBackPressed();
        }
    }

    /** The edit bar acts on the home page's selection, as the album screens' bars do. */
    @Override
    public void onClickCallback(View v) {
        HomeFragment home = (HomeFragment) mPages[0];
        List<String> selected = home.getSelectedPaths();
        // With an empty selection, none of the four actions runs; only a hint is shown.
        if (selected.isEmpty()) {
            ToastUtils.showShort(R.string.no_sel_hint);
            return;
        }
        int id = v.getId();
        if (id == R.id.ivOutPut) {
            AddAlbumActivity.sListPath = selected;
            // The selection is handed over through a static field that AddAlbumActivity reads;
            // edit mode ends once the screen is started.
            startActivity(AddAlbumActivity.class);
            home.cancelEdit();
        } else if (id == R.id.ivCollect) {
            // Favourites are the first stored AlbumCollect; paths are merged without repeats.
            List<AlbumCollect> allCollect = SPUtil.getObject(mContext, new TypeToken<List<AlbumCollect>>() {
            }.getType());
            if (allCollect != null && allCollect.size() > 0) {
                // A LinkedHashSet keeps the old order and drops repeats. For example, favourites
                // [a, b] plus a selection [b, c] become [a, b, c].
                LinkedHashSet<String> set = new LinkedHashSet<>(allCollect.get(0).paths);
                set.addAll(selected);
                allCollect.get(0).paths = new ArrayList<>(set);
            } else {
                allCollect = new ArrayList<>();
                // With no stored favourites, a new entry keyed by the current time string holds
                // the selection.
                allCollect.add(new AlbumCollect(TimeUtils.getNowString(), selected));
            }
            SPUtil.putObject(mContext, allCollect, new TypeToken<List<AlbumCollect>>() {
            }.getType());
            ToastUtils.showShort(R.string.add_collect_hint);
            home.cancelEdit();
        } else if (id == R.id.ivShare) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (String path : selected) {
                // Each file is shared as a content URI from a FileProvider with the authority
                // package name + ".provider". getUriForFile throws IllegalArgumentException if no
                // such provider covers the path.
                uris.add(FileProvider.getUriForFile(mContext, getPackageName() + ".provider", new File(path)));
            }
            // Any type is allowed, because the selection can mix photos and videos; the read grant
            // lets the receiving app open the URIs.
            Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*")
                    .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, null));
        } else if (id == R.id.ivDelete) {
            MessageDialog.show("", getString(R.string.delete_sel_hint), getString(R.string.confirm_text))
                    .setOkButton((dialog, button) -> {
                        // The files are deleted only after confirmation, and edit mode ends after
                        // the deletion.
                        deleteMedia(selected);
                        home.cancelEdit();
                        return false;
                    });
        }
    }

    /** The home page shows the device's media, so delete takes the files and their MediaStore rows. */
    private void deleteMedia(List<String> paths) {
        ContentResolver resolver = getContentResolver();
        for (String path : paths) {
            // The MediaStore table is chosen by the path's mime check: videos go to the video
            // table, and everything else to the image table.
            Uri table = MimeUtils.isVideoMimeType(path) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // The row is found by matching its DATA column to the path. If no row matches, only
            // the file itself is deleted.
            try (Cursor row = resolver.query(table, new String[]{MediaStore.MediaColumns._ID}, MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null)) {
                if (row != null && row.moveToFirst()) resolver.delete(ContentUris.withAppendedId(table, row.getLong(0)), null, null);
            }
            // The file is deleted after its MediaStore row, whether or not a row was found.
            FileUtils.delete(path);
        }
        ToastUtils.showShort(R.string.delete_success_text);
    }

    @Override
    public void onClick(View v) {
        // Fast repeat taps are dropped here, once, before the tabs or the edit bar see them.
        if (FastClickUtil.isFastClick()) return;
        for (int i = 0; i < mTabs.length; i++) {
            if (v == mTabs[i]) {
                // A tab tap returns here, so it never reaches onClickCallback, which would treat
                // it as an edit-bar action needing a selection.
                showTab(i);
                return;
            }
        }
        super.onClick(v);
    }
}
