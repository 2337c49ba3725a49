/*
 * Builds a photo collage from the image paths placed in the static sPaths before this activity
 * starts. initView sets a starting layout for the number of paths, then loads each image in
 * background work and adds the bitmaps to the puzzle view once all of them are done. The layout
 * strip and the border colour grid, which initData fills, let the user swap the layout or the
 * divider colour, and each swap reuses the bitmaps already loaded. Saving renders the puzzle view
 * to a bitmap, writes it to the album as JPEG and leaves the screen.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ColorAdapter;

import app.binding.PuzzleLayoutBinding;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.PuzzleUtils;
import com.stark.jigsaw.puzzle.PuzzleView;
import com.stark.jigsaw.puzzle.adapter.PuzzleLayoutAdapter;
import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import ysm.tmscgg.kgwpg.R;

public class PuzzlePhotoActivity extends BaseAc<PuzzleLayoutBinding> {

    /**
     * Shared in by the picking screen before this activity starts and read on every layout lookup,
     * so it must be non-null by then; its size sets the number of pieces each layout is asked for.
     */
    public static List<String> sPaths;

    public PuzzleView mPuzzleView;

    /**
     * Filled on the background thread in initView and read on the main thread only after that work
     * reports back; applyLayout adds the same list again to each new layout, so bitmaps are never
     * reloaded.
     */
    List<Bitmap> mBmpList = new ArrayList<>();

    private ColorAdapter mColorAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_puzzle_photo;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Blocks until Glide returns a bitmap sized w by h, so this must run off the main thread;
     * initView calls it only from background work. If the request fails or is interrupted, the
     * file is decoded directly and stretched to exactly w by h, so its aspect ratio is lost; null
     * if that decode cannot read it either.
     */
    private Bitmap getScaleBitmap(String path, int w, int h) {
        try {
            return Glide.with(this).asBitmap().load(path).submit(w, h).get();
        } catch (java.util.concurrent.ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        Bitmap decoded = BitmapFactory.decodeFile(path);
        return decoded == null ? null : Bitmap.createScaledBitmap(decoded, w, h, true);
    }

    /**
     * Puts eighteen fixed colours into the border grid and marks white as selected; mColorAdapter
     * is created in initView, so this needs initView to have run first.
     */
    private void getColorData() {
        List<Integer> list = new ArrayList<>();
        list.add(Color.parseColor("#FFFFFF"));
        list.add(Color.parseColor("#000000"));
        list.add(Color.parseColor("#FFDF8D"));
        list.add(Color.parseColor("#3A52BD"));
        list.add(Color.parseColor("#9BA9DE"));
        list.add(Color.parseColor("#00B8AB"));
        list.add(Color.parseColor("#63CDC3"));
        list.add(Color.parseColor("#11CDff"));
        list.add(Color.parseColor("#777777"));
        list.add(Color.parseColor("#FF6159"));
        list.add(Color.parseColor("#FF5592"));
        list.add(Color.parseColor("#D990DE"));
        list.add(Color.parseColor("#8455C7"));
        list.add(Color.parseColor("#4C78FF"));
        list.add(Color.parseColor("#00E9FF"));
        list.add(Color.parseColor("#BEE29E"));
        list.add(Color.parseColor("#eeeeee"));
        list.add(Color.parseColor("#666666"));
        mColorAdapter.selectedColor = Color.parseColor("#ffffff");
        mColorAdapter.setList(list);
    }

    /**
     * Maps the tapped template to a category and its theme, 0 for a slant layout and 1 for a
     * straight one, then fetches a fresh layout for that category, theme and sPaths.size() pieces
     * and refills it with mBmpList. A layout of any other type falls through with category 0 and
     * theme 0. Example: a straight template with theme 2 and four paths asks for category 1, 4
     * pieces, theme 2.
     */
    private void applyLayout(PuzzleLayout puzzleLayout) {
        int theme = 0;
        int category = 0;
        if (puzzleLayout instanceof NumberSlantLayout) {
            category = 0;
            theme = ((NumberSlantLayout) puzzleLayout).getTheme();
        } else if (puzzleLayout instanceof NumberStraightLayout) {
            category = 1;
            theme = ((NumberStraightLayout) puzzleLayout).getTheme();
        }
        mPuzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(category, sPaths.size(), theme));
        mPuzzleView.addPieces(mBmpList);
    }

    /**
     * The view is rendered to a bitmap as it stands, pieces and line colour included, in
     * background work; the result step saves it as JPEG to the album, shows a toast and closes. If
     * rendering gives null, nothing is saved and the screen stays open.
     */
    private void saveImage() {
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Bitmap bitmap = ImageUtils.view2Bitmap(mPuzzleView);
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
                    ToastUtils.showShort(R.string.save_success_hint);
                    onBackPressed();
                }
            }
        });
    }

    @Override
    public void initView() {
        //拼图布局
        mPuzzleView = mDataBinding.puzzleView;
        //默认布局
        int category = 0;
        // More than three paths start on category 1 (straight), otherwise category 0 (slant),
        // always with theme 0; for example 4 paths give category 1 and 2 paths give category 0.
        if (sPaths.size() > 3) {
            category = 1;
        }
        mPuzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(category, sPaths.size(), 0));
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Each image is requested at half the screen's width and half its height, so a
                // 1080 by 2340 screen asks for 540 by 1170 bitmaps.
                int w = DensityUtil.getWith(PuzzlePhotoActivity.this) / 2;
                int h = DensityUtil.getHeight(PuzzlePhotoActivity.this) / 2;
                for (String path : sPaths) {
                    Bitmap bitmap = getScaleBitmap(path, w, h);
                    // mBmpList keeps the order of sPaths, leaving out an image that cannot be
                    // read. It is handed to the view only after every image has loaded.
                    if (bitmap != null) {
                        mBmpList.add(bitmap);
                    }
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean aBoolean) {
                // Posting defers adding the pieces to a later turn of the main thread, after this
                // callback returns.
                dismissDialog();
                //添加到拼图视图中
                mPuzzleView.post(() -> mPuzzleView.addPieces(mBmpList));
            }
        });

        //边框颜色数据
        mDataBinding.rvColor.setLayoutManager(new GridLayoutManager(mContext, 9));
        // The grid has nine columns, so the eighteen colours fill two rows.
        mColorAdapter = new ColorAdapter();
        mDataBinding.rvColor.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);

        //样式数据
        LinearLayoutManager layoutLayoutManager = new LinearLayoutManager(this);
        layoutLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mDataBinding.rvMerge.setLayoutManager(layoutLayoutManager);
        // The strip lists every template offered for the current number of paths, and tapping one
        // hands it to applyLayout.
        PuzzleLayoutAdapter puzzleLayoutAdapter = new PuzzleLayoutAdapter(R.layout.item_jigsaw_puzzle_layout_night);
        puzzleLayoutAdapter.setListDatas(
                PuzzleUtils.getPuzzleLayouts(sPaths.size())
        );
        puzzleLayoutAdapter.setListener(puzzleLayout -> applyLayout(puzzleLayout));
        mDataBinding.rvMerge.setAdapter(puzzleLayoutAdapter);

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivColor.setOnClickListener(this);
        mDataBinding.ivStyle.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getColorData();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // A click that FastClickUtil reports as too quick after the last one is dropped.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivColor:
                // Colour mode shows the colour grid with the second selector row and hides the
                // layout strip; style mode below does the opposite.
                mDataBinding.tvSel.setText(R.string.border_style);
                mDataBinding.rvColor.setVisibility(View.VISIBLE);
                mDataBinding.rvMerge.setVisibility(View.GONE);
                mDataBinding.llSel1.setVisibility(View.GONE);
                mDataBinding.llSel2.setVisibility(View.VISIBLE);
                break;
            case R.id.ivStyle:
                mDataBinding.tvSel.setText(R.string.style_text);
                mDataBinding.rvColor.setVisibility(View.GONE);
                mDataBinding.rvMerge.setVisibility(View.VISIBLE);
                mDataBinding.llSel1.setVisibility(View.VISIBLE);
                mDataBinding.llSel2.setVisibility(View.GONE);
                break;
            case R.id.tvSave:
                saveImage();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> ad, View v, int pos) {
        // Records the tapped colour as selected, redraws the whole grid so the old highlight
        // clears, and applies that colour to the puzzle's divider lines.
        mColorAdapter.selectedColor = mColorAdapter.getItem(pos);
        mColorAdapter.notifyDataSetChanged();
        mPuzzleView.setLineColor(mColorAdapter.getItem(pos));
    }
}
