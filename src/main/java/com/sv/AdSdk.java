/*
 * The ad SDK's entry: init stores what the app hands in, starts the foreground tracking and the
 * platform SDKs with the stored config, and sets the process-wide flag the app tests before it asks
 * for ads.
 */
package com.sv;

import android.app.Application;

import com.sv.core.ConfigSyncCallback;
import com.sv.core.SdkHelper;
import com.sv.core.ThirdAdSdk;
import com.sv.entity.InitParams;
import com.sv.utils.InBackMonitor;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdSdk {
    public static final AtomicBoolean initialized = new AtomicBoolean();

    /**
     * sdkCallBack receives every ad event (the bridge to the app's analytics). Once the platform
     * SDKs report init, the registered managers preload.
     */
    public static void init(Application application, InitParams initParams, SdkHelper.SdkCallBack sdkCallBack) {
        SdkHelper.appContext = application;
        SdkHelper.initParams = initParams;
        SdkHelper.sdkCallBack = sdkCallBack;
        SdkHelper.inBackMonitor = new InBackMonitor(application);
        initialized.set(true);
        ThirdAdSdk.initThirdSdks(application, new ConfigSyncCallback(null, 2));
    }
}
