package com.example.tomasyb.baselib.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * Stand-in for baselib's BaseActivity (no registry serves it): sets the layout, binds ButterKnife,
 * keeps the activity in {@link AppManager}, then calls initPresenter and initView.
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        AppManager.getAppManager().activities.add(this);
        initPresenter();
        initView();
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().activities.remove(this);
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();
}
