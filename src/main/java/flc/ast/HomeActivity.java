package flc.ast;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.binding.MainBinding;

import flc.ast.fragment.ToolFragment;

import stark.common.basic.utils.FastClickUtil;

import ysm.tmscgg.kgwpg.R;

/**
 * The start screen: a page per bottom tab over flFragment, and the edit bar that takes the tabs'
 * place while a page is in edit mode.
 */
public class HomeActivity extends BaseAc<MainBinding> {

    private ImageView[] mTabs;
    private final Fragment[] mPages = new Fragment[4];
    private int mCurrentTab = -1;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mTabs = new ImageView[]{mDataBinding.ivHome, mDataBinding.ivMusic, mDataBinding.ivTool, mDataBinding.ivMine};
        for (ImageView tab : mTabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
        showTab(0);
    }

    /** The page of a tab, made when the tab is first shown; null where a tab has no page. */
    private Fragment createPage(int index) {
        switch (index) {
            case 2:
                return new ToolFragment();
            default:
                return null;
        }
    }

    private void showTab(int index) {
        if (index == mCurrentTab) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentTab >= 0 && mPages[mCurrentTab] != null) transaction.hide(mPages[mCurrentTab]);
        if (mPages[index] == null) {
            mPages[index] = createPage(index);
            if (mPages[index] != null) transaction.add(R.id.flFragment, mPages[index]);
        } else {
            transaction.show(mPages[index]);
        }
        transaction.commitNow();
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
        }
        mCurrentTab = index;
    }

    /** Edit mode of the current page: the edit bar replaces the bottom tabs. */
    public void showEdit() {
        mDataBinding.rlBottom.setVisibility(View.GONE);
        mDataBinding.llModify.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        for (int i = 0; i < mTabs.length; i++) {
            if (v == mTabs[i]) {
                showTab(i);
                return;
            }
        }
        super.onClick(v);
    }
}
