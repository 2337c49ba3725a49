/* Stand-in for the maker SDK's multi-type adapter: every row takes the type of the data provider (the single-span providers are the maker's ad rows, which this app does not show). */
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    private int mDataType;

    @Override
    public void addItemProvider(BaseItemProvider<T> provider) {
        if (!(provider instanceof StkSingleSpanProvider)) mDataType = provider.getItemViewType();
        super.addItemProvider(provider);
    }

    @Override
    protected int getItemType(List<? extends T> data, int position) {
        return mDataType;
    }
}
