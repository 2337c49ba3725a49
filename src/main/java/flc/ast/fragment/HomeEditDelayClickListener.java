/*
 * Works like HomeEditClickListener: it enters edit mode with index 2 selected, swaps the top bar
 * for the modify bar, and closes the loading dialog at 2500 ms. It differs in two ways. It
 * dismisses the helper's dialog even when there is no data. Its 500 ms task also runs on a new
 * Handler and changes the order: edit mode is shown and the adapter redrawn before getAllData
 * reloads.
 */
package flc.ast.fragment;

import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;

import helper.ClickHelper;

import ysm.tmscgg.kgwpg.R;

public class HomeEditDelayClickListener implements View.OnClickListener {
    public final HomeFragment.HomeFragmentHolder host;
    public final ClickHelper helper;

    public HomeEditDelayClickListener(HomeFragment.HomeFragmentHolder host, ClickHelper helper) {
        this.host = host;
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        // Unlike HomeEditClickListener, this calls dismissDialog even when there is no data to edit.
        if (CollectionUtils.isEmpty(host.fragment.mDateAdapter.getData())) {
            helper.dismissDialog();
            ToastUtils.showShort(R.string.no_data_modify_tips);
        } else {
            host.fragment.showDialog(host.fragment.getString(R.string.load_ing));
            helper.dismissDialog();

            host.fragment.mHasEdit = true;
            // The same fixed index 2 as the non-delay variant. selectedItem is whatever the
            // adapter holds at that position.
            host.fragment.mCurrentSelIndex = 2;
            host.fragment.mDateAdapter.selectedItem = host.fragment.mDateAdapter.getItem(host.fragment.mCurrentSelIndex);

            host.fragment.mDataBinding.rlTop.setVisibility(View.GONE);
            host.fragment.mDataBinding.rlModify.setVisibility(View.VISIBLE);

            // The adapter is redrawn before getAllData, so a redraw happens first against the data
            // held before the reload.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((HomeActivity) (host.fragment.mContext)).showEdit();

                    host.fragment.mDateAdapter.notifyDataSetChanged();

                    host.fragment.getAllData(host.fragment.mMode);
                }
            }, 500);

            // Scheduled separately from the 500 ms task, so the loading dialog closes about 2
            // seconds after edit mode starts.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    host.fragment.dismissDialog();
                }
            }, 2500);
        }
    }
}
