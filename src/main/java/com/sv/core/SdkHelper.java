/*
 * Holds process-wide SDK state and starts a config request on a worker thread, throttled by time
 * and by an in-flight flag. The result goes through ConfigResponseHandler type 0 and then
 * ConfigSyncCallback type 0, which ends in callBack.finish.
 */
package com.sv.core;

import android.content.Context;
import android.os.Bundle;

import com.sv.base_params.utils.ConfigHelper;
import com.sv.base_params.utils.ExecutorUtils;
import com.sv.entity.AdShowParams;
import com.sv.entity.InitParams;
import com.sv.utils.AdSdkEventUtils;
import com.sv.utils.InBackMonitor;
import com.sv.utils.LogUtils;
import com.sv.utils.SpUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class SdkHelper {
    public static Context appContext;
    public static SdkCallBack sdkCallBack;
    public static InitParams initParams;
    public static InBackMonitor inBackMonitor;

    static {
        initParams = new InitParams(new InitParams.Builder());
        new AdShowParams(new AdShowParams.Builder());
    }

    public interface SdkCallBack {
        void onEvent(Bundle bundle, String name);

        void onReady();
    }

    public interface RequestCallBack {
        void finish();
    }

    public static void requestConfig(RequestCallBack callBack) {
        ConfigSyncCallback syncCallback = new ConfigSyncCallback(callBack, 0);
        // config_interval is in seconds and config_time in milliseconds, hence the * 1000. With an
        // interval of 600, a request is allowed once 600,000 ms have passed since the last
        // success. An absent interval of 0 never blocks, and a config_time never stored reads as 0
        // and passes.
        boolean intervalPassed = ((System.currentTimeMillis() - SpUtils.getPrefs().getLong("config_time", 0L)) >= (ConfigHelper.getDefaultConfig().optLong("config_interval", 0L) * 1000));
        AtomicBoolean atomicBoolean = ConfigRequestHelper.isRequesting;
        // When blocked, the method returns without ever calling callBack.finish.
        if (atomicBoolean.get() || !intervalPassed) {
            LogUtils.debug("request config block by isRequesting or time limit");
            return;
        }
        atomicBoolean.set(true);
        AdSdkEventUtils.dispatchEvent(new Bundle(), "configRequest");
        ExecutorUtils.workExecutor.execute(new AdSdkTask("app/config", new ConfigResponseHandler(syncCallback, 0)));
    }
}
