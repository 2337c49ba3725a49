/*
 * Puts the home fragment into edit mode when it has data. It shows a loading dialog, closes the
 * helper's dialog, and marks the item at index 2 as selected. Then it swaps the top bar for the
 * modify bar. After 500 ms it reloads data, tells HomeActivity to show edit mode, and redraws the
 * adapter. The loading dialog closes at 2500 ms.
 */
package flc.ast.fragment;

import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;

import helper.ClickHelper;

import ysm.tmscgg.kgwpg.R;

public class HomeEditClickListener implements View.OnClickListener {
    public final HomeFragment.HomeFragmentHolder host;
    public final ClickHelper helper;

    public HomeEditClickListener(HomeFragment.HomeFragmentHolder host, ClickHelper helper) {
        this.host = host;
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        // With no data there is nothing to edit, so only a toast is shown and dismissDialog is not
        // called.
        if (CollectionUtils.isEmpty(host.fragment.mDateAdapter.getData())) {
            ToastUtils.showShort(R.string.no_data_modify_tips);
        } else {
            host.fragment.showDialog(host.fragment.getString(R.string.load_ing));
            helper.dismissDialog();

            host.fragment.mHasEdit = true;
            // The index is fixed at 2, and selectedItem takes the adapter's item at that position.
            host.fragment.mCurrentSelIndex = 2;
            host.fragment.mDateAdapter.selectedItem = host.fragment.mDateAdapter.getItem(host.fragment.mCurrentSelIndex);

            host.fragment.mDataBinding.rlTop.setVisibility(View.GONE);
            host.fragment.mDataBinding.rlModify.setVisibility(View.VISIBLE);

            // The delayed work is posted on rlModify, and the order inside matters: reload, switch
            // the activity into edit, then notifyDataSetChanged so the rows draw with
            // selectedItem. The cast requires mContext to be a HomeActivity.
            host.fragment.mDataBinding.rlModify.postDelayed(new Runnable() {
                @Override
                public void run() {
                    host.fragment.getAllData(host.fragment.mMode);

                    ((HomeActivity) (host.fragment.mContext)).showEdit();

                    host.fragment.mDateAdapter.notifyDataSetChanged();
                }
            }, 500);

            // 2500 ms minus 500 ms leaves the loading dialog up for about 2 seconds after the
            // reload runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    host.fragment.dismissDialog();
                }
            }, 2500);
        }
    }
}
