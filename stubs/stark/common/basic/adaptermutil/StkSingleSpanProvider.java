/* Stand-in for the maker SDK's full-span row provider (its ad rows): an empty row of the given type. */
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {

    private final int mType;

    public StkSingleSpanProvider(int type) {
        mType = type;
    }

    @Override
    public int getItemViewType() {
        return mType;
    }

    @Override
    public int getLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public void convert(BaseViewHolder holder, T item) {
    }
}
