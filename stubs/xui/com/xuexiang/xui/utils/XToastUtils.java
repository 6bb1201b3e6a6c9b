// Plain stand-in for XUI's XToastUtils (not served by Maven Central): the one member the app calls.
package com.xuexiang.xui.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public final class XToastUtils {
    private XToastUtils() {
    }

    public static void error(CharSequence message) {
        Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show();
    }
}
