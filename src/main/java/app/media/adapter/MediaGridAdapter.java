/*
 * Lays out media items as a multi-type grid with two providers: a single-span provider built with
 * 125, and MediaGridProvider for type-1 cells. Each media cell loads its path with Glide and shows
 * a length label only for non-images, which DurationCallback fills in later. In selectMode each
 * cell also shows an icon whose drawable follows the item's selected flag.
 */
package app.media.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.MediaItem;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.RxUtil;

import ysm.tmscgg.kgwpg.R;

public class MediaGridAdapter extends StkProviderMultiAdapter<MediaItem> {

    /**
     * The provider reads this flag on each bind, so a change shows only after the cells are bound
     * again.
     */
    public boolean selectMode = false;


    public MediaGridAdapter() {
        super();
        addItemProvider(new StkSingleSpanProvider<>(125));
        addItemProvider(new MediaGridProvider());
    }


    public class MediaGridProvider extends BaseItemProvider {

        @Override
        public void convert(BaseViewHolder holder, Object o) {
            MediaItem item = (MediaItem) o;
            Glide.with(getContext()).load(item.path).into((ImageView) holder.getView(R.id.ivIAVIItemImg));

            // When ImageUtils.isImage(path) holds, the length label is hidden. Otherwise DurationCallback fills
            // it in the background.
            if (ImageUtils.isImage(item.path)) {
                holder.getView(R.id.tvIAVIItemLength).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tvIAVIItemLength).setVisibility(View.VISIBLE);
                // Each bind starts a new background read. DurationCallback tags the label with the
                // item, so a late result for a holder that has been reused is dropped.
                RxUtil.create(new DurationCallback(this, item, holder));
            }

            if (selectMode) {
                holder.getView(R.id.ivIAVIItemSel).setVisibility(View.VISIBLE);
                holder.setImageResource(R.id.ivIAVIItemSel, item.selected ? R.drawable.axuanzhong : R.drawable.axzew);
            } else {
                holder.getView(R.id.ivIAVIItemSel).setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_img_and_video_item;
        }
    }

}
