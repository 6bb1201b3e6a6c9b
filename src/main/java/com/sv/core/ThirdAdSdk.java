/*
 * Creates and starts third-party ad SDK adapters by reflection. For each platform id it builds a
 * class name from PlatUtils.getAdapterClassPath plus "Init", instantiates that class and caches
 * the instance in sdkInstances. It then calls init on every cached adapter, not only the new ones.
 * Each adapter gets an AdSdkListener, and all those listeners share one counter and one success
 * flag.
 */
package com.sv.core;

import android.content.Context;

import com.sv.base.BaseSdkInit;
import com.sv.utils.LogUtils;
import com.sv.utils.PathUtils;
import com.sv.utils.PlatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ThirdAdSdk {
    public interface OnThirdSDKListener {
        void onInitFinished();
    }

    public static final HashMap<Integer, BaseSdkInit> sdkInstances = new HashMap<>();
    /**
     * Each initThirdSdks call replaces this, so only the latest listener is kept.
     */
    public static OnThirdSDKListener listener;

    public static void initThirdSdks(Context context, OnThirdSDKListener onThirdSDKListener) {

        LogUtils.debug("start init plat finish:");
        listener = onThirdSDKListener;

        ArrayList<Integer> arrayList = new ArrayList<>();


        arrayList.add(2);

        arrayList.add(1);

        arrayList.add(3);

        arrayList.add(4);


        for (Integer num : arrayList) {

            // Adapters created by an earlier call are kept and not instantiated again.
            if (sdkInstances.containsKey(num)) continue;


            String adapterClassPath = PathUtils.join(
                    PlatUtils.getAdapterClassPath(num), "Init"
            );

            try {
                LogUtils.debug("initClassName:" + adapterClassPath);
                Object obj = Class.forName(adapterClassPath).newInstance();


                // A class that loads but is not a BaseSdkInit is dropped without a log; a missing
                // class only logs.
                if (obj instanceof BaseSdkInit) {
                    sdkInstances.put(num, (BaseSdkInit) obj);
                }

            } catch (ClassNotFoundException e) {
                LogUtils.error("lack of " + adapterClassPath);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }


        // Single-element arrays let the listeners created in the loop below share and update one
        // counter and one flag.
        int[] count = new int[]{0};
        boolean[] allSuccess = new boolean[]{true};


        for (Map.Entry<Integer, BaseSdkInit> entry : sdkInstances.entrySet()) {


            entry.getValue().init(context, new AdSdkListener(4, entry, allSuccess, count));
        }
    }

}
