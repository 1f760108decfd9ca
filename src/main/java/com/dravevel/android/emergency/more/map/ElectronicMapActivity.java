package com.dravevel.android.emergency.more.map;

import com.dravevel.android.emergency.view.TitleActivity;

/**
 * 电子地图
 */
public class ElectronicMapActivity extends TitleActivity {
}
