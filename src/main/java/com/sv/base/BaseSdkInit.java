/*
 * One platform's SDK start-up. ThirdAdSdk builds each platform's "Init" class by reflection through
 * its public no-argument constructor and calls init once per process; the listener hears whether
 * that platform started.
 */
package com.sv.base;

import android.content.Context;

public interface BaseSdkInit {

    void init(Context context, SdkInitListener sdkInitListener);

    interface SdkInitListener {
        void onInitFinished(boolean success);
    }
}
