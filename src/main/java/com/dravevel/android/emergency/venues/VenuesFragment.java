package com.dravevel.android.emergency.venues;

import com.dravevel.android.emergency.view.TitleFragment;

/**
 * 场馆监测
 */
public class VenuesFragment extends TitleFragment {
    public VenuesFragment() {
        super("场馆监测");
    }
}
