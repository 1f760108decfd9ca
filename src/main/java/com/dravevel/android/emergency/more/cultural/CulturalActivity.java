package com.dravevel.android.emergency.more.cultural;

import com.dravevel.android.emergency.view.TitleActivity;

/**
 * 文化场馆
 */
public class CulturalActivity extends TitleActivity {
}
