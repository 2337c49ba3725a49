package flc.ast.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.z_2;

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

    private List<String> mTitleDataList;
    private List<TabFragment> mFragments;
    private boolean mClickManager = true;
    public boolean hasOneDataModify = false;
    public boolean hasTwoDataModify = false;

    @Override
    public int onCreate() {
        return R.layout.activity_transfer_record;
    }

    @Override
    public void initData() {
        mTitleDataList = new ArrayList<>();
        String[] strings = getResources().getStringArray(R.array.transfer_record);
        mTitleDataList.addAll(Arrays.asList(strings));
        mDataBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < strings.length; i++) {
            mFragments.add(TabFragment.newInstance(i));
        }
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        mDataBinding.viewPager.setOffscreenPageLimit(mFragments.size());
        mDataBinding.viewPager.setAdapter(adapter);
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
        for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
            TabLayout.g_2 tabAt = mDataBinding.tabLayout.g(i);
            if (tabAt != null) {
                tabAt.e = getTabView(i);
                tabAt.b();
            }
        }
        TextView tvTitle = mDataBinding.tabLayout.g(0).e.findViewById(stark.common.api.R.id.tvTitle);
        tvTitle.setBackgroundResource(R.drawable.axuanzeyt);
        tvTitle.setTextColor(Color.parseColor("#ffffff"));

        TabLayout.d_2 tabSelectedListener = new TabLayout.d_2() {
            @Override
            public void a(TabLayout.g_2 tab) {

            }

            @Override
            public void b(TabLayout.g_2 tab) {
                mDataBinding.mangerText.setText(R.string.manager_text);
                mClickManager = true;
                mFragments.get(tab.d).cancelManagerTab();
                TextView tvTitle = tab.e.findViewById(stark.common.api.R.id.tvTitle);
                tvTitle.setBackgroundResource(R.drawable.axuanzeyt);
                tvTitle.setTextColor(Color.parseColor("#ffffff"));
            }

            @Override
            public void c(TabLayout.g_2 tab) {
                TextView tvTitle = tab.e.findViewById(stark.common.api.R.id.tvTitle);
                tvTitle.setBackgroundResource(0);
                tvTitle.setTextColor(Color.parseColor("#818181"));
            }
        };
        // register the listener only once
        if (!mDataBinding.tabLayout.H.contains(tabSelectedListener)) {
            mDataBinding.tabLayout.H.add(tabSelectedListener);
        }
    }

    private View getTabView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_view_style, null);
        TextView tabTextView = view.findViewById(stark.common.api.R.id.tvTitle);
        tabTextView.setText(mTitleDataList.get(position));
        return view;
    }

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
                if (mClickManager) {
                    if (mDataBinding.viewPager.getCurrentItem() == 0) {
                        if (hasOneDataModify) {
                            mClickManager = false;
                            mFragments.get(0).managerTab();
                            mDataBinding.mangerText.setText("\u53d6\u6d88");
                        } else {
                            ToastUtils.d(R.string.no_data_modify_text);
                        }
                    } else {
                        if (hasTwoDataModify) {
                            mClickManager = false;
                            mFragments.get(1).managerTab();
                            mDataBinding.mangerText.setText("\u53d6\u6d88");
                        } else {
                            ToastUtils.d(R.string.no_data_modify_text);
                        }
                    }
                } else {
                    if (mDataBinding.viewPager.getCurrentItem() == 0) {
                        if (hasOneDataModify) {
                            mClickManager = true;
                            mFragments.get(0).cancelManagerTab();
                            mDataBinding.mangerText.setText(R.string.manager_text);
                        } else {
                            ToastUtils.d(R.string.no_data_modify_text);
                        }
                    } else {
                        if (hasTwoDataModify) {
                            mClickManager = true;
                            mFragments.get(1).cancelManagerTab();
                            mDataBinding.mangerText.setText(R.string.manager_text);
                        } else {
                            ToastUtils.d(R.string.no_data_modify_text);
                        }
                    }
                }
            } else {
                super.onClick(v);
            }
        }
    }


    public class TabPagerAdapter extends z_2 {

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment a(int position) {
            return mFragments.get(position);
        }

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }
    }

}
