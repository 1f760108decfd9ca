package com.dravevel.android.emergency.more.setting;

import com.dravevel.android.emergency.view.TitleActivity;

/**
 * 设置
 */
public class SettingActivity extends TitleActivity {
}
