/*
 * Loads each path into an image cell with Glide, except an empty string, which draws the fixed add
 * icon instead.
 */
package adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.binding.AvatarBinding;
import stark.common.basic.adapter.BaseDBRVAdapter;
import ysm.tmscgg.kgwpg.R;

/** The new album's picks; the empty path at position 0 is the add tile. */
public class AlbumAddAdapter extends BaseDBRVAdapter<String, AvatarBinding> {

    public AlbumAddAdapter() {
        super(R.layout.item_image, 0);
    }

    @Override
    protected void convert(BaseDataBindingHolder<AvatarBinding> holder, String item) {
        super.convert(holder, item);
        AvatarBinding binding = holder.getDataBinding();
        if (item.isEmpty()) {
            // Rows are recycled, so a pending Glide load from a former path is cancelled first;
            // otherwise it could finish later and cover the add icon.
            Glide.with(getContext()).clear(binding.image);
            binding.image.setImageResource(R.drawable.albums_add);
        } else {
            Glide.with(getContext()).load(item).into(binding.image);
        }
    }
}
