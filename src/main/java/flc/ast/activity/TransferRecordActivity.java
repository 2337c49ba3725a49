/*
 * Shows a tabbed pager with one TabFragment per entry of R.array.transfer_record, each tab using a
 * custom title view. The selected tab gets a highlighted background and white text, while
 * deselected tabs get no background and grey text. A manager button toggles a management mode on
 * the fragment of the current page. Entering or leaving that mode is allowed only when the
 * matching public hasOneDataModify or hasTwoDataModify flag is true. mFragments is created in
 * initView and filled in initData, so initView must run first. Switching tabs always drops back
 * out of management mode.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;

import flc.ast.BaseAc;
import flc.ast.fragment.TabFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.binding.TabPagerBinding;

import stark.common.basic.utils.FastClickUtil;

import ysm.tmscgg.kgwpg.R;

public class TransferRecordActivity extends BaseAc<TabPagerBinding> {

    /**
     * Tab titles, kept so getTabView can look them up by position.
     */
    private List<String> mTitleDataList;
    /**
     * Also the backing list for TabPagerAdapter; position i holds TabFragment.newInstance(i).
     */
    private List<TabFragment> mFragments;
    /**
     * True means the button shows the manager label and the next tap enters management; false
     * means the next tap leaves it.
     */
    private boolean mClickManager = true;
    /**
     * Public and never set to true in this class; it gates the toggle for page 0, and
     * hasTwoDataModify gates every other page.
     */
    public boolean hasOneDataModify = false;
    public boolean hasTwoDataModify = false;

    @Override
    public int onCreate() {
        return R.layout.activity_transfer_record;
    }

    @Override
    public void initData() {
        mTitleDataList = new ArrayList<>();
        String[] titles = getResources().getStringArray(R.array.transfer_record);
        mTitleDataList.addAll(Arrays.asList(titles));
        mDataBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < titles.length; i++) {
            mFragments.add(TabFragment.newInstance(i));
        }
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // A limit equal to the page count keeps every fragment attached, so managerTab and
        // cancelManagerTab calls reach live fragments.
        mDataBinding.viewPager.setOffscreenPageLimit(mFragments.size());
        mDataBinding.viewPager.setAdapter(adapter);
        // The adapter supplies no page titles, so the custom views set below provide the tab text.
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
        for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mDataBinding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        // The listener is added only afterwards, so tab 0's selected look is applied by hand here.
        // This also requires the title array to have at least one entry.
        TextView tvTitle = mDataBinding.tabLayout.getTabAt(0).getCustomView().findViewById(stark.common.api.R.id.tvTitle);
        tvTitle.setBackgroundResource(R.drawable.axuanzeyt);
        tvTitle.setTextColor(Color.parseColor("#ffffff"));

        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mDataBinding.mangerText.setText(R.string.manager_text);
                mClickManager = true;
                // Example: with page 0 in management mode, selecting tab 1 resets the button and
                // calls cancelManagerTab on fragment 1, the newly selected one.
                mFragments.get(tab.getPosition()).cancelManagerTab();
                TextView tvTitle = tab.getCustomView().findViewById(stark.common.api.R.id.tvTitle);
                tvTitle.setBackgroundResource(R.drawable.axuanzeyt);
                tvTitle.setTextColor(Color.parseColor("#ffffff"));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvTitle = tab.getCustomView().findViewById(stark.common.api.R.id.tvTitle);
                // Resource id 0 removes the background.
                tvTitle.setBackgroundResource(0);
                tvTitle.setTextColor(Color.parseColor("#818181"));
            }
        };
        // register the listener only once
        mDataBinding.tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    private View getTabView(int position) {
        // Inflating with a null parent leaves the view free for TabLayout to attach.
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_view_style, null);
        TextView tabTextView = view.findViewById(stark.common.api.R.id.tvTitle);
        tabTextView.setText(mTitleDataList.get(position));
        return view;
    }

    /**
     * Resets only the button state and label, without touching any fragment; it is public so code
     * outside this class can call it.
     */
    public void cancelManager() {
        mClickManager = true;
        mDataBinding.mangerText.setText(R.string.manager_text);
    }

    @Override
    public void initView() {
        mDataBinding.backIcon.setOnClickListener(this);
        mFragments = new ArrayList<>();
        mDataBinding.mangerText.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.ivBack) {
                onBackPressed();
            } else if (v.getId() == R.id.tvManger) {
                // Page 0 uses hasOneDataModify and fragment 0, while any other page uses
                // hasTwoDataModify and fragment 1. When the flag is false, a toast is shown and
                // the mode is left unchanged.
                if (mClickManager) {
                    if (mDataBinding.viewPager.getCurrentItem() == 0) {
                        if (hasOneDataModify) {
                            mClickManager = false;
                            mFragments.get(0).managerTab();
                            // The button switches to a fixed literal label while management is
                            // active.
                            mDataBinding.mangerText.setText("\u53d6\u6d88");
                        } else {
                            ToastUtils.showShort(R.string.no_data_modify_text);
                        }
                    } else {
                        if (hasTwoDataModify) {
                            mClickManager = false;
                            mFragments.get(1).managerTab();
                            mDataBinding.mangerText.setText("\u53d6\u6d88");
                        } else {
                            ToastUtils.showShort(R.string.no_data_modify_text);
                        }
                    }
                } else {
                    // Leaving management mode applies the same flag gate as entering it.
                    if (mDataBinding.viewPager.getCurrentItem() == 0) {
                        if (hasOneDataModify) {
                            mClickManager = true;
                            mFragments.get(0).cancelManagerTab();
                            mDataBinding.mangerText.setText(R.string.manager_text);
                        } else {
                            ToastUtils.showShort(R.string.no_data_modify_text);
                        }
                    } else {
                        if (hasTwoDataModify) {
                            mClickManager = true;
                            mFragments.get(1).cancelManagerTab();
                            mDataBinding.mangerText.setText(R.string.manager_text);
                        } else {
                            ToastUtils.showShort(R.string.no_data_modify_text);
                        }
                    }
                }
            } else {
                super.onClick(v);
            }
        }
    }


    /**
     * A non-static inner class, so it reads the activity's mFragments directly; count and items
     * follow that list.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }
    }

}
