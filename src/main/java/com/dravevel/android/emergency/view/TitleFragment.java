package com.dravevel.android.emergency.view;

import com.dravevel.android.emergency.R;
import com.example.tomasyb.baselib.base.BaseFragment;
import com.example.tomasyb.baselib.widget.HeadView;

import butterknife.BindView;

/**
 * 只有头部的页面
 */
public class TitleFragment extends BaseFragment {
    @BindView(R.id.head)
    protected HeadView head;
    private final String title;

    public TitleFragment(String title) {
        this.title = title;
    }

    @Override
    protected void initView() {
        head.setTitle(title);
        head.setBackHidden(false);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_plain;
    }
}
