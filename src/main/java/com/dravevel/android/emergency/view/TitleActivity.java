package com.dravevel.android.emergency.view;

import com.dravevel.android.emergency.R;
import com.example.tomasyb.baselib.base.BaseActivity;
import com.example.tomasyb.baselib.widget.HeadView;

import butterknife.BindView;

/**
 * 只有头部的界面, 标题取清单里的 label
 */
public class TitleActivity extends BaseActivity {
    @BindView(R.id.head)
    protected HeadView head;

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        head.setTitle(getTitle().toString());
    }
}
