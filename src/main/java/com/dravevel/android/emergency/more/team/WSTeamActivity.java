package com.dravevel.android.emergency.more.team;

import com.dravevel.android.emergency.view.TitleActivity;

/**
 * 导游队伍
 */
public class WSTeamActivity extends TitleActivity {
}
