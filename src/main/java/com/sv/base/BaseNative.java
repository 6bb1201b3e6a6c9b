/*
 * Native ads load with a Context and report success through a listener. Show then takes extra
 * parameters, the placement, a default-enabled flag and the FrameLayout that receives the ad, and reports
 * its result through NativeListener.
 */
package com.sv.base;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.Map;

public interface BaseNative extends BaseAd {

    void load(Context context, NativeLoadListener loadCallback);

    void show(Map<Integer, Integer> layouts, String placement, Boolean defaultEnabled,
              FrameLayout adContainerView, NativeListener shownCallback);

    interface NativeLoadListener {
        void onLoadResult(boolean loadResult);
    }

    interface NativeListener {
        void onResult(boolean loadResult);
    }
}
