/*
 * Shows media groups as titled sections, each with its own three-column MediaGridAdapter created
 * on bind. In selectMode a tap toggles the item's selected flag, recomputes the group's
 * allSelected flag and header icon, and passes the path to tabListener.selectMedia. Outside
 * selectMode the tap goes to openMedia. The header icon is visible only in selectMode.
 */
package app.media.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import bean.MediaGroup;
import bean.MediaItem;

import app.binding.MediaGroupItemBaseBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import ysm.tmscgg.kgwpg.R;

public class MediaGroupAdapter extends BaseDBRVAdapter<MediaGroup, MediaGroupItemBaseBinding> {

    /**
     * Must be set before any grid cell is tapped, since the click handler calls it with no null
     * check.
     */
    public MediaActionListener tabListener;
    public boolean selectMode = false;

    public MediaGroupAdapter() {
        super(R.layout.item_img_and_video, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<MediaGroupItemBaseBinding> holder, MediaGroup item) {
        super.convert(holder, item);
        MediaGroupItemBaseBinding binding = holder.getDataBinding();
        // The title shows the group's name and its item count; for example, "Trips" with 12 items
        // gives "Trips  (12)".
        binding.titleText.setText(item.title + "  (" + item.items.size() + ")");
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        MediaGridAdapter adapter = new MediaGridAdapter();
        binding.recyclerView.setAdapter(adapter);
        // selectMode is copied into the new grid adapter here, so a change to the parent flag
        // reaches a group's cells only after that group is bound again.
        adapter.selectMode = selectMode;
        adapter.setList(item.items);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseRecyclerAdapter, View view, int position) {

                if (adapter.selectMode) {

                    if (adapter.getItem(position).selected) {
                        adapter.getItem(position).selected = false;
                    } else {
                        adapter.getItem(position).selected = true;
                    }

                    adapter.notifyItemChanged(position);

                    // allSelected ends true only when every item in the group is selected, and the
                    // header drawable is switched along with it.
                    item.allSelected = true;
                    binding.image.setImageResource(R.drawable.xuanz1);
                    for (MediaItem media : item.items) {
                        if (!media.selected) {
                            item.allSelected = false;
                            binding.image.setImageResource(R.drawable.weixuan1);
                        }
                    }

                    boolean hasSelected = false;
                    for (MediaItem media : item.items) {
                        if (media.selected) {
                            hasSelected = true;
                        }
                    }

                    tabListener.selectMedia(adapter.getItem(position).path);

                } else {
                    tabListener.openMedia(adapter.getItem(position).path);
                }
            }
        });


        if (selectMode) {
            binding.image.setVisibility(View.VISIBLE);
            binding.image.setImageResource(item.allSelected ? R.drawable.xuanz1 : R.drawable.weixuan1);
        } else {
            binding.image.setVisibility(View.GONE);
        }

    }

    public interface MediaActionListener {
        /**
         * 选择
         */
        void selectMedia(String path);

        /**
         * 打开图片或视频
         */
        void openMedia(String path);
    }


}
