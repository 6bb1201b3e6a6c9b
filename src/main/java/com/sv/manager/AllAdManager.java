/*
 * Keeps a static list of managers and a one-shot load trigger. loadAll does nothing unless
 * pendingLoad is set and a current activity exists. When both hold, it clears the flag and loads
 * every fullscreen and native manager in the list with a NoOpAdListener.
 */
package com.sv.manager;

import android.app.Activity;

import com.sv.core.SdkHelper;
import com.sv.utils.InBackMonitor;
import com.sv.utils.LogUtils;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;

public class AllAdManager {
    /**
     * AdNativeManager's constructor adds each new instance here.
     */
    public static final ArrayList managers = new ArrayList();
    public static boolean pendingLoad = false;

    public static void loadAll() {
        LogUtils.debug("ready load AllAdManager");
        SdkHelper.inBackMonitor.getClass();
        Reference reference = InBackMonitor.currentActivity;
        Activity activity = reference != null ? (Activity) reference.get() : null;
        if (activity == null || !pendingLoad) {
            return;
        }
        // The flag is cleared before loading, so later calls do nothing until pendingLoad is set
        // to true again.
        pendingLoad = false;
        LogUtils.debug("start load AllAdManager");
        Iterator it = managers.iterator();
        while (it.hasNext()) {
            BaseAdManager baseAdManager = (BaseAdManager) it.next();
            if (baseAdManager instanceof AdFullscreenManager) {
                ((AdFullscreenManager) baseAdManager).loadFullScreen(activity, new NoOpAdListener(15));
            } else if (baseAdManager instanceof AdNativeManager) {
                ((AdNativeManager) baseAdManager).loadNative(activity, new NoOpAdListener(16));
            }
        }
    }
}
