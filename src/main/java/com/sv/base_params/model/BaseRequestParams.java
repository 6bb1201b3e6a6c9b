/*
 * Builds a flat string map describing the app, device, screen, network and environment. Persistent
 * ids come from the "sv" preferences through SpUtils and are created on first use, and the install
 * referrer is read from the same place. Checks for developer settings, emulator, VPN, adb and root
 * are stored as "true" or "false" strings. Any JSON saved under sp_params is merged in last.
 */
package com.sv.base_params.model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.sv.base_params.utils.ParamsHelper;
import com.sv.base_params.utils.SpUtils;
import com.sv.base_params.utils.SystemUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.UUID;

public class BaseRequestParams {

    /**
     * Each call recomputes every value, and only did and uid persist between calls. The map is
     * returned as a raw HashMap.
     */
    public static HashMap buildRequestParams() {
        HashMap<String, String> paramsMap = new HashMap<>();
        Context context = Utils.getApp();
        paramsMap.put("ts", String.valueOf(System.currentTimeMillis()));
        paramsMap.put("app", Utils.getApp().getPackageName());
        paramsMap.put("avc", String.valueOf(AppUtils.getAppVersionCode()));
        String did = SpUtils.getString("pref_request_params_did", "");
        // A random UUID is generated the first time and saved, so later calls and launches reuse
        // the same did until the preferences are cleared.
        if (did.equals("")) {
            did = UUID.randomUUID().toString();
            SpUtils.putString("pref_request_params_did", did);
        }
        paramsMap.put("did", did);
        String androidId = Settings.Secure.getString(Utils.getApp().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Ignore the well-known duplicated emulator/device id
        if ("9774d56d682e549c".equals(androidId) || (androidId == null)) {
            androidId = "";
        }
        paramsMap.put("andid", androidId);
        Point realSizePoint = new Point();
        WindowManager windowManager = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        int width = -1;
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealSize(realSizePoint);
            width = realSizePoint.x;
        }
        // Converts physical pixels to dp, rounded to the nearest whole number. For example, 1080
        // px at density 2.75 gives 392.7, plus 0.5, truncated to 393. With no WindowManager, width
        // stays -1 and the result is 0.
        paramsMap.put("sw", String.valueOf((int) ((width / Resources.getSystem().getDisplayMetrics().density) + 0.5f)));
        paramsMap.put("lang", LanguageUtils.getSystemLanguage().getLanguage());
        paramsMap.put("os", "android");
        paramsMap.put("osv", String.valueOf(Build.VERSION.SDK_INT));
        paramsMap.put("mfr", Build.MANUFACTURER);
        paramsMap.put("brand", Build.BRAND);
        // replaceAll with \s* removes all whitespace, so "Pixel 7 Pro" becomes "Pixel7Pro". A null
        // model becomes an empty string.
        paramsMap.put("model", Build.MODEL != null ? Build.MODEL.trim().replaceAll("\\s*", "") :
                "");
        int height = -1;
        // Reads the real display size a second time for the height, with the same -1 fallback and
        // dp rounding as the width.
        realSizePoint = new Point();
        windowManager = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealSize(realSizePoint);
            height = realSizePoint.y;
        }
        paramsMap.put("sh", String.valueOf((int) ((height / Resources.getSystem().getDisplayMetrics().density) + 0.5f)));
        // Only ORIENTATION_PORTRAIT yields "portrait"; every other orientation value is reported
        // as landscape.
        boolean isPortrait = Utils.getApp().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        paramsMap.put("so", isPortrait ? "portrait" : "landscape");
        // Strip the "NETWORK_" prefix of the network type name
        paramsMap.put("nt", NetworkUtils.getNetworkType().name().substring(8).toLowerCase());
        // Integer division keeps only whole hours. For example, UTC+5:30 is 19,800,000 ms, which
        // becomes 5.
        paramsMap.put("tzoff", String.valueOf((TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000 / 60 / 60)));
        // This stays empty until the referrer listener has stored a value.
        paramsMap.put("rf", SpUtils.getString("pref_request_params_ref", ""));
        paramsMap.put("dl", "");
        String uid = SpUtils.getString("pref_request_params_uid", "");
        // uid follows the same create-once rule as did but under its own key, so the two are
        // independent UUIDs.
        if (uid.equals("")) {
            uid = UUID.randomUUID().toString();
            SpUtils.putString("pref_request_params_uid", uid);
        }
        paramsMap.put("uid", uid);
        paramsMap.put("fi", String.valueOf(ParamsHelper.getFirstInstall()));
        paramsMap.put("dpi", String.valueOf(Resources.getSystem().getDisplayMetrics().densityDpi));

        // Developer options enabled or a known test tool installed
        boolean dvFlag = false;
        // If either setting is nonzero, dv is set without checking packages; otherwise each listed
        // package is probed in turn.
        if (Settings.Secure.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0
                || Settings.Secure.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0) {
            dvFlag = true;
        } else {
            String packageStr = "com.android.testcases,com.android.changesettings,androidx.test.tools.crawler,com.syntheticsoft.telecomm,com.android.google.gce.gceservice";
            String[] packageArr = packageStr.split(",");
            PackageManager packageManager = context.getPackageManager();
            for (String packageName : packageArr) {
                try {
                    // getPackageInfo throws NameNotFoundException for a package that is not
                    // installed, so reaching the next line means the package exists and the search
                    // stops.
                    packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
                    dvFlag = true;
                    break;
                } catch (PackageManager.NameNotFoundException e) {
                    // not installed, check the next one
                }
            }
        }
        paramsMap.put("dv", String.valueOf(dvFlag));

        // Emulator detection by build properties and emulator-specific files
        boolean muFlag = false;
        try {
            // Any matching build property sets mu immediately; the file checks run only when none
            // of them match.
            if (!Build.MANUFACTURER.contains("Genymotion")
                    && !Build.MODEL.contains("google_sdk")
                    && !Build.MODEL.toLowerCase().contains("droid4x")
                    && !Build.MODEL.contains("Emulator")
                    && !Build.MODEL.contains("Android SDK built for x86")
                    && !Objects.equals(Build.HARDWARE, "goldfish")
                    && !Objects.equals(Build.HARDWARE, "vbox86")
                    && !Build.HARDWARE.toLowerCase().contains("nox")
                    && !Build.FINGERPRINT.startsWith("generic")
                    && !Objects.equals(Build.PRODUCT, "sdk")
                    && !Objects.equals(Build.PRODUCT, "google_sdk")
                    && !Objects.equals(Build.PRODUCT, "sdk_x86")
                    && !Objects.equals(Build.PRODUCT, "vbox86p")
                    && !Build.PRODUCT.toLowerCase().contains("nox")
                    && !(Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))) {
                List<String> filePathList = Arrays.asList(new String[]{"/dev/socket/genyd", "/dev/socket/baseband_genyd", "/dev/socket/qemud", "/dev/qemu_pipe", "ueventd.android_x86.rc", "x86.prop", "ueventd.ttVM_x86.rc", "init.ttVM_x86.rc", "fstab.ttVM_x86", "fstab.vbox86", "init.vbox86.rc", "ueventd.vbox86.rc", "fstab.andy", "ueventd.andy.rc", "fstab.nox", "init.nox.rc", "ueventd.nox.rc"});
                for (String path : filePathList) {
                    // muFlag is overwritten on each pass, so it ends true only when some listed
                    // path exists; otherwise it is false after the last check.
                    muFlag = new File(path).exists();
                    if (muFlag) {
                        break;
                    }
                }
            } else {
                muFlag = true;
            }
        } catch (Exception e) {
            // An exception, such as one from a null build field, leaves mu at whatever value it
            // held when the exception was thrown.
            e.printStackTrace();
        }
        paramsMap.put("mu", String.valueOf(muFlag));

        // Active network goes through a VPN
        boolean ivFlag = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // When there is no active network, getNetworkCapabilities returns null and the
            // hasTransport call throws; the catch then leaves iv false.
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? connectivityManager.getActiveNetwork() : null);
            ivFlag = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        paramsMap.put("iv", String.valueOf(ivFlag));

        // iadb reflects the adb setting alone, whereas dv above also counts developer settings and
        // test packages.
        paramsMap.put("iadb", String.valueOf(Settings.Secure.getInt(Utils.getApp().getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0));


        // Root detection
        boolean rtFlag = false;
        // Finding either binary marks the device as rooted. Otherwise a build tagged test-keys
        // does, and a null tag string counts as not rooted.
        if (!SystemUtils.hasBinary("su") && !SystemUtils.hasBinary("busybox")) {
            String TAGS = Build.TAGS;
            if (TAGS == null || !TAGS.contains("test-keys")) {
            } else {
                rtFlag = true;
            }
        } else {
            rtFlag = true;
        }
        paramsMap.put("rt", String.valueOf(rtFlag));

        try {
            String paramsStr = SpUtils.getString("sp_params", "{}");
            // Stored parameters are applied last, so a key in sp_params replaces the computed
            // value of the same name. Malformed JSON is logged and leaves the map as built.
            Map<String, String> map = GsonUtils.getGson().fromJson(paramsStr, Map.class);
            paramsMap.putAll(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paramsMap;
    }

}
