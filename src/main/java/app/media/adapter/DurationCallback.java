package app.media.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.reactivex.rxjava3.core.ObservableEmitter;

import bean.MediaItem;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import ysm.tmscgg.kgwpg.R;

/**
 * doBackground reads the duration of a media item. accept writes the mm:ss text into the holder
 * captured at bind time, unless the holder has since been bound to another item.
 */
public class DurationCallback implements RxUtil.Callback<String> {

    public final MediaItem media;
    public final BaseViewHolder holder;

    public DurationCallback(MediaGridAdapter.MediaGridProvider mediaGridProvider, MediaItem item, BaseViewHolder holder) {
        this.media = item;
        this.holder = holder;
        holder.getView(R.id.tvIAVIItemLength).setTag(item);
    }


    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        int duration = MediaUtil.getDuration(media.path);
        // Exactly one value is emitted, so accept runs once per bind.
        emitter.onNext(TimeUtil.getMmss(duration));
    }

    @Override
    public void accept(String s) {
        if (holder.getView(R.id.tvIAVIItemLength).getTag() == media) {
            holder.setText(R.id.tvIAVIItemLength, s);
        }
    }
}
