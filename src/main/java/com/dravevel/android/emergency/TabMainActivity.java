/*
 * Main screen with a bottom tab bar that swaps tab fragments inside one container. On start it
 * runs the update check, builds parallel fragment and tag arrays, builds the matching tabs and
 * then asks for runtime permissions. The tab set depends on whether the stored "auth" string
 * contains "app_video" and "app_monitor". initFragment and setTabBottomBar must choose the same
 * set in the same order, because a tab position is used directly as an index into fragments and
 * tags. A tab switch hides the current fragment and adds or shows the chosen one, and two back
 * presses within two seconds exit the app.
 */
package com.dravevel.android.emergency;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dravevel.android.emergency.index.IndexFragment;
import com.dravevel.android.emergency.monitor.MonitorFragment;
import com.dravevel.android.emergency.more.MoreFragment;
import com.dravevel.android.emergency.venues.VenuesFragment;
import com.dravevel.android.emergency.version.VersionCheck;
import com.dravevel.android.emergency.video.VideoFragment;
import com.example.tomasyb.baselib.base.AppManager;
import com.example.tomasyb.baselib.base.BaseActivity;
import com.example.tomasyb.baselib.base.BaseFragment;
import com.example.tomasyb.baselib.rx.permission.RxPermissions;
import com.example.tomasyb.baselib.util.LogUtils;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.SPUtils;
import com.example.tomasyb.baselib.util.ToastUtils;
import com.example.tomasyb.baselib.widget.bottombar.BottomBar;
import com.example.tomasyb.baselib.widget.bottombar.BottomBarTab;

import io.reactivex.functions.Consumer;

public class TabMainActivity extends BaseActivity {

    @BindView(R.id.tab_main_fragment)
    FrameLayout tabMainFragment;
    @BindView(R.id.tab_main_bar)
    BottomBar tabMainBar;

    /**
     * Position in fragments and tags of the fragment now shown; 0 is the index fragment, which
     * initFragment adds first.
     */
    private int mIndex = 0;
    /**
     * Time in milliseconds of the last warned back press; starting at 0 makes the first press
     * always show the warning.
     */
    private long exitTime = 0;
    IndexFragment indexFragment;
    VideoFragment videoFragment;
    MoreFragment moreFragment;
    /**
     * Typed as BaseFragment so it can hold either VenuesFragment or MonitorFragment.
     */
    BaseFragment monitorFragment;
    /**
     * Parallel to tags: entry i is the fragment for tab position i.
     */
    Fragment[] fragments;
    FragmentManager fragmentManager;
    String[] tags;
    /**
     * Shared field, but each method begins a new transaction before using it.
     */
    FragmentTransaction transaction;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab_main;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        // initFragment must run before setTabBottomBar, because the tab listener calls
        // setIndexSelected, which reads fragments and tags.
        VersionCheck.checkUpdatePermission(this);
        initFragment();
        setTabBottomBar();
        requestPermissions();
    }

    /**
     * 用来处理是否需要有监控地址
     */
    public void initFragment() {
        // After the activity is recreated, the fragment manager still holds the fragments added
        // earlier. Reusing them by tag avoids adding a second copy to the container. Tabs that
        // were never opened come back null and are created below.
        if (ObjectUtils.isNotEmpty(getSupportFragmentManager().findFragmentByTag("index"))) {
            indexFragment = (IndexFragment) getSupportFragmentManager().findFragmentByTag("index");
            videoFragment = (VideoFragment) getSupportFragmentManager().findFragmentByTag("video");
            monitorFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag("monitor");
            moreFragment = (MoreFragment) getSupportFragmentManager().findFragmentByTag("more");
        }
        if (indexFragment == null)
            indexFragment = new IndexFragment();
        if (videoFragment == null)
            videoFragment = new VideoFragment();
        if (monitorFragment == null) {
            if ("69366".equals(""))
                monitorFragment = new VenuesFragment();
            else
                monitorFragment = new MonitorFragment();
        }
        if (moreFragment == null)
            moreFragment = new MoreFragment();
        if ("93529".equals("") || "34495".equals("") || "97857".equals("")) {
            fragments = new Fragment[]{indexFragment, videoFragment, monitorFragment, new VenuesFragment(), moreFragment};
            tags = new String[]{"index", "video", "monitor", "venues", "more"};
        } else {
            // Default four-tab order; only the partial-auth branches below replace it.
            tags = new String[]{"index", "video", "monitor", "more"};
            // No stored auth string shows every tab, the same as having both permissions.
            if (SPUtils.getInstance().getString("auth").isEmpty()) {
                fragments = new Fragment[]{indexFragment, videoFragment, monitorFragment, moreFragment};
            } else {
                if (SPUtils.getInstance().getString("auth").contains("app_video") && SPUtils.getInstance().getString("auth").contains("app_monitor")) {
                    fragments = new Fragment[]{indexFragment, videoFragment, monitorFragment, moreFragment};
                } else if (!SPUtils.getInstance().getString("auth").contains("app_video") && !SPUtils.getInstance().getString("auth").contains("app_monitor")) {
                    // Neither "app_video" nor "app_monitor" present leaves only the home and more
                    // tabs.
                    fragments = new Fragment[]{indexFragment, moreFragment};
                    tags = new String[]{"index", "more"};
                } else {
                    // Exactly one of the two is present here, so one of these branches always
                    // runs.
                    if (SPUtils.getInstance().getString("auth").contains("app_video")) {
                        fragments = new Fragment[]{indexFragment, videoFragment, moreFragment};
                        tags = new String[]{"index", "video", "more"};
                    } else if (SPUtils.getInstance().getString("auth").contains("app_monitor")) {
                        fragments = new Fragment[]{indexFragment, monitorFragment, moreFragment};
                        tags = new String[]{"index", "monitor", "more"};
                    }
                }
            }
        }
        transaction = getSupportFragmentManager().beginTransaction();
        // Starts at 1 because index is the one shown first. Restored fragments that are already
        // added would otherwise all stay visible on top of each other.
        for (int i = 1; i < fragments.length; i++)
            if (fragments[i].isAdded())
                transaction.hide(fragments[i]);
        // tags[0] is "index" in every tag array, so the lookup by "index" finds this fragment
        // after recreation.
        if (!indexFragment.isAdded())
            transaction.add(R.id.tab_main_fragment, indexFragment, tags[0]);
        transaction.commit();
    }

    public void setIndexSelected(int index) {
        // Also stops a repeat call when setCurrentItem below reports the same tab again.
        if (mIndex == index) {
            return;
        }
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        transaction.hide(fragments[mIndex]);
        // Fragments other than index are added lazily on first selection, under their tag, so they
        // can be found after recreation.
        if (!fragments[index].isAdded()) {
            transaction.add(R.id.tab_main_fragment, fragments[index], tags[index]).show(fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        //再次赋值
        mIndex = index;
        tabMainBar.setCurrentItem(mIndex);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Repeat count 0 ignores auto-repeat events from a held key, so one long press cannot
        // count as two presses.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            // Example: exitTime 0 and a press at 10000 ms warns and stores 10000; a press at 11500
            // is 1500 ms later, so the app exits. A press at 12500 would warn again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showLong("再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().AppExit(this, false);
            }
            // Consuming the key stops the default back handling from closing the activity on the
            // first press.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 创建 tab
     */
    public void setTabBottomBar() {
        // Uses the same conditions as initFragment, mirrored, so each tab position matches the
        // same entry in fragments.
        if (!"93529".equals("") && !"34495".equals("") && !"97857".equals("")) {
            if (SPUtils.getInstance().getString("auth").isEmpty()) {
                tabMainBar.addItem(new BottomBarTab(this, R.mipmap.tab_home_normal, getString(R.string.index)))
                        .addItem(new BottomBarTab(this, R.mipmap.tab_video_normal, getString(R.string.video)))
                        .addItem(new BottomBarTab(this, R.mipmap.tab_monitor_normal, getString(R.string.monitor)))
                        .addItem(new BottomBarTab(this, R.mipmap.tab_more_normal, getString(R.string.more)));
            } else {
                if (SPUtils.getInstance().getString("auth").contains("app_video") && SPUtils.getInstance().getString("auth").contains("app_monitor")) {
                    tabMainBar.addItem(new BottomBarTab(this, R.mipmap.tab_home_normal, getString(R.string.index)))
                            .addItem(new BottomBarTab(this, R.mipmap.tab_video_normal, getString(R.string.video)))
                            .addItem(new BottomBarTab(this, R.mipmap.tab_monitor_normal, getString(R.string.monitor)))
                            .addItem(new BottomBarTab(this, R.mipmap.tab_more_normal, getString(R.string.more)));
                } else if (!SPUtils.getInstance().getString("auth").contains("app_video") && !SPUtils.getInstance().getString("auth").contains("app_monitor")) {
                    tabMainBar.addItem(new BottomBarTab(this, R.mipmap.tab_home_normal, getString(R.string.index)))
                            .addItem(new BottomBarTab(this, R.mipmap.tab_more_normal, getString(R.string.more)));
                } else {
                    if (SPUtils.getInstance().getString("auth").contains("app_video")) {
                        tabMainBar.addItem(new BottomBarTab(this, R.mipmap.tab_home_normal, getString(R.string.index)))
                                .addItem(new BottomBarTab(this, R.mipmap.tab_video_normal, getString(R.string.video)))
                                .addItem(new BottomBarTab(this, R.mipmap.tab_more_normal, getString(R.string.more)));
                    } else if (SPUtils.getInstance().getString("auth").contains("app_monitor")) {
                        tabMainBar.addItem(new BottomBarTab(this, R.mipmap.tab_home_normal, getString(R.string.index)))
                                .addItem(new BottomBarTab(this, R.mipmap.tab_monitor_normal, getString(R.string.monitor)))
                                .addItem(new BottomBarTab(this, R.mipmap.tab_more_normal, getString(R.string.more)));
                    }
                }
            }
        } else {
            // Five tabs, matching the five-entry fragments and tags arrays with the extra venues
            // fragment at position 3.
            tabMainBar.addItem(new BottomBarTab(this, R.mipmap.tab_home_normal, getString(R.string.index)))
                    .addItem(new BottomBarTab(this, R.mipmap.tab_video_normal, getString(R.string.video)))
                    .addItem(new BottomBarTab(this, R.mipmap.tab_monitor_normal, getString(R.string.monitor)))
                    .addItem(new BottomBarTab(this, R.mipmap.tab_monitor_normal, "场馆监测"))
                    .addItem(new BottomBarTab(this, R.mipmap.tab_more_normal, getString(R.string.more)));
        }

        // Only selection changes swap fragments; unselect and reselect are ignored.
        tabMainBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                setIndexSelected(position);
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });
    }

    /**
     * 申请权限
     */
    @SuppressLint("CheckResult")
    public void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.CAMERA, android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.CALL_PHONE,
                android.Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // The result is only logged; no feature here is blocked when permission is
                        // refused.
                        if (granted) {
                            LogUtils.e("获取权限成功");
                        } else {
                            LogUtils.e("获取权限失败");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result for request code 1001 runs the update check again, after the permission
        // check started in initView.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            VersionCheck.checkUpdate(this);
        }
    }
}
