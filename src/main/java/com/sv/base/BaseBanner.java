/*
 * Banner ads extend the common ad contract with a load that signals completion through a listener,
 * followed by show and destroy.
 */
package com.sv.base;

import android.content.Context;

public interface BaseBanner extends BaseAd {
    void load(Context context, String placement, Boolean defaultEnabled,
              BannerLoadListener loadListener);

    void show();

    void destroy();

    interface BannerLoadListener {
        void onLoaded();
    }
}
