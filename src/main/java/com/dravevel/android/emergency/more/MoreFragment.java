/*
 * Builds the "more" screen, showing the masked login phone, the selected region, resource counts
 * and a set of entry rows that open list activities or web pages. initView configures the header,
 * sets row visibility from fixed flag comparisons and then from the stored "auth" string, and
 * finally calls initData. initData copies the counts from the static list held by IndexFragment
 * and runs again each time the fragment is shown through onHiddenChanged. Row clicks go through
 * onViewClicked, which builds an Intent into the shared intent field and starts it.
 */
package com.dravevel.android.emergency.more;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.index.IndexFragment;
import com.dravevel.android.emergency.index.entity.ResourceCountEntity;
import com.dravevel.android.emergency.more.cultural.CulturalActivity;
import com.dravevel.android.emergency.more.guide.GuideActivity;
import com.dravevel.android.emergency.more.hotel.HotelActivity;
import com.dravevel.android.emergency.more.map.ElectronicMapActivity;
import com.dravevel.android.emergency.more.scenic.ScenicActivity;
import com.dravevel.android.emergency.more.setting.SettingActivity;
import com.dravevel.android.emergency.more.team.TeamActivity;
import com.dravevel.android.emergency.more.team.WSTeamActivity;
import com.dravevel.android.emergency.more.travel.TravelActivity;
import com.dravevel.android.emergency.more.weather.WeatherActivity;
import com.dravevel.android.emergency.view.webview.BaseWebFileActivity;
import com.example.tomasyb.baselib.base.BaseFragment;
import com.example.tomasyb.baselib.util.ActivityUtils;
import com.example.tomasyb.baselib.util.LogUtils;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.SPUtils;
import com.example.tomasyb.baselib.widget.HeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示更多信息界面
 *
 */
public class MoreFragment extends BaseFragment {
    @BindView(R.id.more_head)
    HeadView moreHead;//头部
    @BindView(R.id.more_tv_phone)
    TextView moreTvPhone;//登录手机号
    @BindView(R.id.more_tv_region)
    TextView moreTvRegion; //地区
    @BindView(R.id.more_ll_scenic)
    LinearLayout moreLlScenic; //风景区
    @BindView(R.id.more_tv_scenic)
    TextView moreTvScenic;//风景区数量
    @BindView(R.id.more_ll_hotel)
    LinearLayout moreLlHotel;//酒店
    @BindView(R.id.more_tv_hotel)
    TextView moreTvHotel;//酒店数量
    @BindView(R.id.more_ll_travel)
    LinearLayout moreLlTravel; //旅行社
    @BindView(R.id.more_tv_travel)
    TextView moreTvTravel;//旅行社数量
    @BindView(R.id.more_ll_guide)
    LinearLayout moreLlGuide;//导游公司
    @BindView(R.id.more_tv_guide)
    TextView moreTvGuide;//导游公司数量
    @BindView(R.id.more_tv_cultural)
    TextView moreTvCultural; // 文化场馆
    @BindView(R.id.ll_cultural)
    LinearLayout llCultural; //文化场馆
    @BindView(R.id.more_ll_statistic)
    LinearLayout moreLlStatistic; //统计分析
    Unbinder unbinder;
    @BindView(R.id.more_ll_traffic)
    LinearLayout morellTraffic;
    @BindView(R.id.more_ll_zhusu)
    LinearLayout morellZhusu;
    @BindView(R.id.more_ll_team)
    LinearLayout moreLlTeam; // 导游队伍
    @BindView(R.id.ll_xiz)
    LinearLayout llXiz; //云瞰西藏
    @BindView(R.id.ll_report)
    LinearLayout llReport;
    @BindView(R.id.more_ll_map)
    LinearLayout morellMap; // 电子地图
    @BindView(R.id.more_ll_weather)
    LinearLayout moreLlWeather;
    @BindView(R.id.iv_query)
    ImageView ivQuery;
    @BindView(R.id.iv_report)
    ImageView ivReport;
    /**
     * Lives across clicks; each handled case overwrites it before the start check at the end of
     * onViewClicked.
     */
    private Intent intent;

    /**
     * initData replaces this with a reference to IndexFragment.resourceList, so both fragments
     * then read the same list object; the initial empty list only serves until that first call.
     */
    public List<ResourceCountEntity> resourceList = new ArrayList<>();


    /**
     * The flag-based visibility blocks run first and the auth checks after them. The auth checks
     * only hide rows, so a row the user lacks rights to stays hidden even when an earlier block
     * made it visible, as its flag block can do for llCultural before the app_venue check.
     */
    @Override
    protected void initView() {
        // After the header is set up, the stored phone is masked as its first three characters,
        // four asterisks, then everything from index 7, so 13812345678 becomes 138****5678; a
        // stored value shorter than seven characters makes substring throw.
        moreHead.setTitle("更多");
        moreHead.setMenuHidden(true);
        moreHead.setMenuTextDrawableLeft(R.mipmap.more_icon_manage_normal);
        moreHead.setBackHidden(false);
        // The settings screen is reached only through this header menu callback, not through the
        // @OnClick rows below.
        moreHead.setMenuListener(new HeadView.OnMenuListener() {
            @Override
            public void onClickMenu(View v) {
                ActivityUtils.startActivity(getActivity(), SettingActivity.class);
            }
        });
        //设置手机号
        moreTvPhone.setText(SPUtils.getInstance().getString("phone").substring(0, 3) + "****" + SPUtils.getInstance().getString("phone").substring(7, SPUtils.getInstance().getString("phone").length()));

        // The report row is shown when both flag comparisons fail and the incident-center address
        // is non-empty, and hidden in the else branch.
        if (!"".equals("99494") && !"".equals("74495")) {
            if (ObjectUtils.isNotEmpty("http://incident-center.example")) {
                llReport.setVisibility(View.VISIBLE);
                // Within a shown report row, this flag set also swaps the report and query icons
                // for their alternate images.
                if ("93529".equals("") || "34495".equals("") || "97857".equals("")) {
                    ivReport.setImageResource(R.mipmap.more_report_new);
                    ivQuery.setImageResource(R.mipmap.more_inquire_new);
                }
            }
        } else {
            llReport.setVisibility(View.GONE);
        }


        // This is the only place the statistic row is made visible; otherwise it keeps whatever
        // visibility the layout gives it, and the auth check can still hide it.
        if (ObjectUtils.isNotEmpty("")) {
            moreLlStatistic.setVisibility(View.VISIBLE);
        }
        // When this flag matches, the report row is hidden again, overriding the report block
        // above, so this block must stay after it.
        if ("".equals("23939")) {
            morellZhusu.setVisibility(View.VISIBLE);
            morellTraffic.setVisibility(View.VISIBLE);
            llReport.setVisibility(View.GONE);
        } else {
            morellZhusu.setVisibility(View.GONE);
            morellTraffic.setVisibility(View.GONE);
        }

        // llCultural gets its visibility only here, before the app_venue auth check can still hide
        // it.
        if (!"".equals("93641") && !"".equals("82726")) {
            llCultural.setVisibility(View.GONE);
        } else {
            llCultural.setVisibility(View.VISIBLE);
        }

        if ("".equals("68315")) {
            llXiz.setVisibility(View.VISIBLE);
        } else {
            llXiz.setVisibility(View.GONE);
        }
        // The team row is only ever hidden by this flag, never made visible, so otherwise it keeps
        // its layout visibility.
        if ("".equals("29397")) {
            moreLlTeam.setVisibility(View.GONE);
        }
        // Same three-way flag test as the icon swap above; the map row is only made visible here.
        if ("93529".equals("") || "34495".equals("") || "97857".equals("")) {
            morellMap.setVisibility(View.VISIBLE);
        }

        // Permissions are matched with contains on the raw string, so any substring match counts.
        // An empty auth string skips every check, leaving each row as the flag blocks left it.
        if (!SPUtils.getInstance().getString("auth").isEmpty()) {
            // app_weather 天气
            // app_scenic 风景区,
            // app_venue 文化场馆,
            // app_hotel 住宿,
            // app_travel 旅行社,
            // app_guide 导游,
            // app_team 导游队伍,
            // app_statis 统计,

            if (!SPUtils.getInstance().getString("auth").contains("app_scenic")) {
                moreLlScenic.setVisibility(View.GONE);
            }

            if (!SPUtils.getInstance().getString("auth").contains("app_venue")) {
                llCultural.setVisibility(View.GONE);
            }

            if (!SPUtils.getInstance().getString("auth").contains("app_weather")) {
                moreLlWeather.setVisibility(View.GONE);
            }

            if (!SPUtils.getInstance().getString("auth").contains("app_hotel")) {
                moreLlHotel.setVisibility(View.GONE);
            }

            if (!SPUtils.getInstance().getString("auth").contains("app_travel")) {
                moreLlTravel.setVisibility(View.GONE);
            }

            if (!SPUtils.getInstance().getString("auth").contains("app_guide")) {
                moreLlGuide.setVisibility(View.GONE);
            }

            if (!SPUtils.getInstance().getString("auth").contains("app_team")) {
                moreLlTeam.setVisibility(View.GONE);
            }

            if (!SPUtils.getInstance().getString("auth").contains("app_statis")) {
                moreLlStatistic.setVisibility(View.GONE);
            }

        }


        // Called last so the counts are filled after header and visibility setup.
        initData();
    }

    public void initData() {
        // Region comes straight from the stored "area_selected" value with no fallback.
        moreTvRegion.setText(SPUtils.getInstance().getString("area_selected")); //地区
        // Reference assignment, not a copy, so whatever IndexFragment has put in its static list
        // at this moment is what gets shown.
        resourceList = IndexFragment.resourceList;
        // Every count is reset to "0" first, so a type absent from the list shows 0 rather than a
        // stale value from a previous call.
        moreTvScenic.setText("0");
        moreTvHotel.setText("0");
        moreTvTravel.setText("0");
        moreTvGuide.setText("0");
        moreTvCultural.setText("0");
        // A null or empty list leaves all five counts at "0".
        if (ObjectUtils.isNotEmpty(resourceList) && resourceList.size() > 0) {
            for (ResourceCountEntity item : resourceList) {
                // Each item's type must be non-null because equals is called on it. Unknown types
                // are ignored, and when a type appears twice the later item's total wins, e.g.
                // hotel 5 then hotel 8 shows 8.
                if (item.getType().equals("scenery")) {  //风景区
                    moreTvScenic.setText(item.getTotal() + "");
                } else if (item.getType().equals("hotel")) { //酒店
                    moreTvHotel.setText(item.getTotal() + "");
                } else if (item.getType().equals("travel")) { //旅行社
                    moreTvTravel.setText(item.getTotal() + "");
                } else if (item.getType().equals("guide")) { //导游
                    moreTvGuide.setText(item.getTotal() + "");
                } else if (item.getType().equals("cultureVenues")) { //文化场馆
                    moreTvCultural.setText(item.getTotal() + "");
                }
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The log line calls toString on IndexFragment.resourceList, so that static list must be
        // non-null whenever visibility changes.
        LogUtils.e("---------------------" + hidden + IndexFragment.resourceList.toString());
        // The fragment is hidden and shown rather than recreated, so counts are refreshed here
        // each time it becomes visible again.
        if (!hidden) { //由隐藏变成显示
            initData();
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_more;
    }

    /**
     * Each id here must also have a case in the switch below. Otherwise its click falls through to
     * the reuse of the previous intent after it.
     */
    @OnClick({R.id.more_ll_scenic, R.id.more_ll_hotel, R.id.more_ll_zhusu, R.id.more_ll_travel, R.id.ll_xiz, R.id.more_ll_weather,
            R.id.more_ll_statistic, R.id.more_ll_guide, R.id.more_ll_cultural, R.id.more_ll_traffic, R.id.iv_query, R.id.iv_report,
            R.id.more_ll_team, R.id.more_ll_map})
    public void onViewClicked(View view) {
        // Dispatch is by view id; native rows get their activity class, while web rows reuse
        // BaseWebFileActivity with a "url" and "title" extra.
        switch (view.getId()) {
            case R.id.more_ll_scenic://风景区
                intent = new Intent(getActivity(), ScenicActivity.class);
                break;
            case R.id.more_ll_hotel://酒店
                intent = new Intent(getActivity(), HotelActivity.class);
                break;
            case R.id.more_ll_travel://旅行社
                intent = new Intent(getActivity(), TravelActivity.class);
                break;
            case R.id.more_ll_guide://导游公司
                intent = new Intent(getActivity(), GuideActivity.class);
                break;
            case R.id.iv_query: // 快速查询
                intent = new Intent(getActivity(), BaseWebFileActivity.class);
                intent.putExtra("url", "http://incident-center.example/emer/event_query.html");
                intent.putExtra("title", "应急事件查询");
                break;
            case R.id.iv_report: //快速上报
                intent = new Intent(getActivity(), BaseWebFileActivity.class);
                intent.putExtra("url", "http://incident-center.example/emer/event.html");
                intent.putExtra("title", "应急事件上报");
                break;
            case R.id.more_ll_weather://天气
                intent = new Intent(getActivity(), WeatherActivity.class);
                break;
            case R.id.more_ll_team://导游队伍
                // Which team activity opens depends on this flag comparison; every other branch
                // target is fixed.
                if ("94483".equals("")) {
                    intent = new Intent(getActivity(), WSTeamActivity.class);
                } else {
                    intent = new Intent(getActivity(), TeamActivity.class);
                }
                break;
            case R.id.more_ll_cultural://文化场馆
                intent = new Intent(getActivity(), CulturalActivity.class);
                break;
            case R.id.ll_xiz://云瞰西藏
                // The stored region is appended to the query string as is, with no URL encoding.
                String url = "http://region-insight.example/xizang-examine/index.html#/provinceDetail" +
                        "?appId=YOUR_APP_ID&type=detail&regionName=%E8%A5%BF%E8%97%8F&region=" + SPUtils.getInstance().getString("region");
                intent = new Intent(getActivity(), BaseWebFileActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", "云瞰西藏");
                break;
            case R.id.more_ll_traffic: //交通数据分析
                intent = new Intent(getActivity(), BaseWebFileActivity.class);
                intent.putExtra("url", "http://widgets.example/manage/mobile/project.html?pid=1427155016732508160&sid=1427441960599289856&pageId=1427441960624455680");
                intent.putExtra("title", "交通数据分析");
                break;
            case R.id.more_ll_zhusu: //住宿数据分析
                intent = new Intent(getActivity(), BaseWebFileActivity.class);
                intent.putExtra("url", "http://widgets.example/manage/mobile/project.html?pid=1427155016732508160&sid=1427452325282316288&pageId=1427452325626249216");
                intent.putExtra("title", "住宿数据分析");
                break;
            case R.id.more_ll_statistic://统计分析
                intent = new Intent(getActivity(), BaseWebFileActivity.class);
                // The statistic page is opened with an empty url extra; what BaseWebFileActivity
                // does with it is decided there.
                intent.putExtra("url", "");
                intent.putExtra("title", "统计分析");
                break;
            case R.id.more_ll_map: // 电子地图
                intent = new Intent(getActivity(), ElectronicMapActivity.class);
                break;
        }
        // Guards the case where no handled id has ever set intent, since the field starts out
        // null.
        if (ObjectUtils.isNotEmpty(intent)) {
            ActivityUtils.startActivity(intent);
        }
    }
}
