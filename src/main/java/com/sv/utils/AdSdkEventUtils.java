package com.sv.utils;

import android.os.Bundle;

import com.sv.core.SdkHelper;

public class AdSdkEventUtils {

    public static void dispatchEvent(Bundle bundle, String name) {
        if (SdkHelper.sdkCallBack != null) {
            SdkHelper.sdkCallBack.onEvent(bundle, name);
        }
        if (name.equals("adRevenue")) {
            if (bundle.getDouble("revenue") != 0f) {
                if (SdkHelper.sdkCallBack != null) {
                    SdkHelper.sdkCallBack.onEvent(bundle, "ad_impression");
                }
            }
        }
    }

}
