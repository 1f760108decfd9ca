package com.dravevel.android.emergency;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravevel.android.emergency.index.IndexFragment;
import com.dravevel.android.emergency.more.setting.SettingActivity;
import com.dravevel.android.emergency.more.weather.WeatherActivity;
import com.dravevel.android.emergency.view.webview.BaseWebFileActivity;
import com.example.tomasyb.baselib.util.LogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

import standin.StandInServer;

import static com.dravevel.android.emergency.Launch.await;
import static com.dravevel.android.emergency.Launch.click;
import static com.dravevel.android.emergency.Launch.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TabMainActivityTest {
    private TabMainActivity activity;

    private String show(Object... views) {
        String shown = "";
        for (Object v : views) {
            View view = v instanceof View ? (View) v : activity.findViewById((Integer) v);
            shown += view instanceof TextView ? ((TextView) view).getText() + " " : view.getVisibility() == View.VISIBLE ? "1" : "0";
        }
        return shown.trim();
    }

    private static View content(Activity screen) {
        return ((ViewGroup) screen.findViewById(R.id.head).getParent()).getChildAt(1);
    }

    private String children(ViewGroup group) {
        String shown = "";
        for (int i = 0; i < group.getChildCount(); i++) {
            shown += show(group.getChildAt(i)) + " ";
        }
        return shown.trim();
    }

    private void tap(int tab) {
        click(activity.tabMainBar.getChildAt(tab));
    }

    private String counts() {
        return show(R.id.more_tv_scenic, R.id.more_tv_hotel, R.id.more_tv_travel, R.id.more_tv_guide, R.id.more_tv_cultural);
    }

    @Test
    public void startShowsTheIndexPageAndAsksForThePermissions() throws Exception {
        activity = startMain("", "540100");
        assertTrue(activity.indexFragment.isVisible());
        String[] asked = shadowOf(activity).getNextStartedActivity().getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(6, asked.length);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        startMain("", "540100");
        assertEquals("获取权限成功", ShadowLog.getLogsForTag(LogUtils.TAG).get(0).msg);
    }

    @Test
    public void authCodesChooseTheTabsAndATapShowsItsPageAndHidesTheLastAlsoWhenRecreated() throws Exception {
        String[][] cases = {{"", "首页 视频 监测 更多"}, {"app_video,app_monitor", "首页 视频 监测 更多"}, {"app_video", "首页 视频 更多"},
                {"app_monitor", "首页 监测 更多"}, {"app_scenic", "首页 更多"}};
        for (String[] c : cases) {
            activity = startMain(c[0], "540100");
            assertEquals(c[1], children(activity.tabMainBar));
            tap(activity.fragments.length - 1);
            assertEquals(activity.moreFragment, activity.getSupportFragmentManager().findFragmentByTag("more"));
            assertTrue(activity.moreFragment.isVisible() && activity.indexFragment.isHidden());
            tap(0);
            assertTrue(activity.moreFragment.isHidden() && activity.indexFragment.isVisible());
        }
        ActivityController<TabMainActivity> main = Robolectric.buildActivity(TabMainActivity.class).setup();
        activity = main.get();
        tap(1);
        activity = main.recreate().get();
        ViewGroup pages = activity.findViewById(R.id.tab_main_fragment);
        assertEquals("1 0", children(pages));
        tap(1);
        assertEquals("0 1", children(pages));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        activity = startMain("", "540100");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.dispatchKeyEvent(back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void afterTheInstallPermissionTheVersionCheckOffersTheNewerVersion() throws Exception {
        activity = startMain("", "540100");
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(activity).getNextStartedActivityForResult();
        } while (request.requestCode != 1001);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, request.intent.getAction());

        shadowOf(activity).receiveResult(request.intent, TabMainActivity.RESULT_OK, null);
        assertTrue(await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 1.1.0", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("http://127.0.0.1/download/emergency-1.1.0.apk", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void noDialogWhenTheServerHasNoNewerVersion() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        Launch.startServer();
        byte[] given = Files.readAllBytes(Launch.data);
        Files.write(Launch.data, new String(given, "UTF-8").replace("version 2", "version 1").getBytes("UTF-8"));
        try {
            startMain("", "540100");
            assertTrue(await(() -> ShadowLog.getLogsForTag(LogUtils.TAG).toString().contains("已是最新版本")));
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            Files.write(Launch.data, given);
        }
    }

    @Test
    public void moreTabShowsTheUserAndRowsByTheFlagsThenTheAuthCodesAndItsMenuOpensSettings() throws Exception {
        Object[] rows = {R.id.ll_report, R.id.more_ll_scenic, R.id.more_ll_hotel, R.id.more_ll_travel, R.id.more_ll_guide, R.id.more_ll_weather,
                R.id.more_ll_team, R.id.ll_cultural, R.id.ll_xiz, R.id.more_ll_traffic, R.id.more_ll_zhusu, R.id.more_ll_statistic, R.id.more_ll_map};
        activity = startMain("app_scenic,app_weather,app_statis,app_venue", "540100");
        tap(1);
        assertEquals("1100010000000", show(rows));
        activity = startMain("", "540100");
        tap(3);
        assertEquals("1111111000000", show(rows));
        ViewGroup head = activity.findViewById(R.id.more_head);
        assertEquals("更多 138****5678 拉萨市", show(head.getChildAt(1), R.id.more_tv_phone, R.id.more_tv_region));
        click(head.getChildAt(2));
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void countsComeFromTheServerForTheRegionStayWhenItIsDownAndRefreshWhenShownAgain() throws Exception {
        startMain("", "540100");
        Launch.server.stop(0);
        try {
            activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
            assertTrue(await(() -> ShadowLog.getLogsForTag(LogUtils.TAG).toString().contains("资源数量获取失败")));
            tap(3);
            assertEquals("2 1 1 1 1", counts());
        } finally {
            Launch.server = StandInServer.start(Launch.server.getAddress().getPort(), Launch.data);
        }
        activity = startMain("", "540200");
        tap(3);
        assertEquals("1 1 0 2 0", counts());
        tap(0);
        IndexFragment.resourceList.remove(0);
        tap(3);
        assertEquals("0 1 0 2 0", counts());
    }

    @Test
    public void moreRowsOpenTheirScreensWebPagesAndTheRegionsWeather() throws Exception {
        activity = startMain("", "540100");
        tap(3);
        Object[] rows = {R.id.more_ll_scenic, R.id.more_ll_hotel, R.id.more_ll_travel, R.id.more_ll_guide, R.id.more_ll_weather,
                R.id.more_ll_team, R.id.more_ll_cultural, R.id.more_ll_map, R.id.ll_xiz, R.id.more_ll_traffic, R.id.more_ll_zhusu,
                R.id.more_ll_statistic, R.id.iv_report, R.id.iv_query};
        String opened = "";
        Intent[] started = new Intent[rows.length];
        for (int i = 0; i < rows.length; i++) {
            click(activity.findViewById((Integer) rows[i]));
            started[i] = shadowOf(activity).getNextStartedActivity();
            opened += (started[i].hasExtra("title") ? started[i].getStringExtra("title") : started[i].getComponent().getClassName().replaceAll(".*\\.", "")) + ";";
        }
        assertEquals("ScenicActivity;HotelActivity;TravelActivity;GuideActivity;WeatherActivity;TeamActivity;CulturalActivity;"
                + "ElectronicMapActivity;云瞰西藏;交通数据分析;住宿数据分析;统计分析;应急事件上报;应急事件查询;", opened);

        BaseWebFileActivity web = Robolectric.buildActivity(BaseWebFileActivity.class, started[13]).setup().get();
        assertEquals("应急事件查询", show(((ViewGroup) web.findViewById(R.id.head)).getChildAt(1)));
        assertEquals("http://incident-center.example/emer/event_query.html", shadowOf((WebView) content(web)).getLastLoadedUrl());

        TextView weather = (TextView) content(Robolectric.buildActivity(WeatherActivity.class, started[4]).setup().get());
        assertTrue(await(() -> weather.length() > 0));
        assertEquals("拉萨 晴 12℃", show(weather));
    }
}
