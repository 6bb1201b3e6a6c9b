/*
 * Accumulates scaled ad revenue in SharedPreferences across calls and fires analytics events when
 * running totals cross thresholds. Each call scales the revenue by a configured ratio and adds it
 * to a tROAS total and to seven separate per-event totals. Each total that reaches its threshold
 * dispatches an event and resets to 0.0, and any other total stores its new sum.
 */
package com.sv.utils;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.sv.base_params.utils.ConfigHelper;
import com.sv.core.Config;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RevenueUtils {
    /**
     * 累计广告收入，达到各阈值时上报事件并清零
     */
    public static void trackRevenue(Double adValueRevenue) {
        try {
            // A missing key keeps the current Config.ratio, and a thrown exception is printed and
            // also leaves it unchanged, so the last loaded cap carries over between calls.
            Config.ratio = ConfigHelper.getDefaultConfig().optDouble("revenue_cap", Config.ratio);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Going through Double.toString gives BigDecimal the short decimal form, so 0.1 times 3
        // yields 0.3 instead of a binary rounding artifact.
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(Config.ratio));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(adValueRevenue));
        Double multiply = bigDecimal1.multiply(bigDecimal2).doubleValue();
        String revenueStrLossTroas = SpUtils.getPrefs().getString("troas_revenue", "0");
        Double revenueLossTroas = Double.valueOf(revenueStrLossTroas);
        Double aDouble = new BigDecimal(Double.toString(revenueLossTroas)).add(new BigDecimal(Double.toString(multiply))).doubleValue();
        double troasTemp = ConfigHelper.getDefaultConfig().optDouble("revenue_troas", 0.01);
        // Example: ratio 1.0, revenue 0.004 and a stored total of 0.007 give 0.011, which reaches
        // the default 0.01 threshold. The event key becomes troas_target_001, and the stored total
        // resets, dropping the 0.001 excess.
        if (aDouble >= troasTemp) {
            //tROAS
            final String trackTemp = ("troas_target_" + troasTemp).replace(".", "");
            Bundle bundle = new Bundle();
            // Reports the threshold rather than the accumulated sum, unlike the per-event loop
            // below.
            bundle.putDouble("revenue", troasTemp);
            bundle.putDouble("value", troasTemp);
            bundle.putString("currency", "USD");
            AdSdkEventUtils.dispatchEvent(bundle, trackTemp);
            String stringTemp = "" + 0.0;
            //保存现在的广告收益
            SharedPreferences.Editor editor = SpUtils.getPrefs().edit();
            editor.putString("troas_revenue", stringTemp);
            editor.apply();
        } else {
            String stringTemp = aDouble + "";
            //保存现在的广告收益
            SharedPreferences.Editor editor = SpUtils.getPrefs().edit();
            editor.putString("troas_revenue", stringTemp);
            editor.apply();
        }

        // Each event keeps its own prefs key named after the event, so one call can fire several
        // events. For example, a stored 0.025 plus 0.006 crosses 0.03 and dispatches
        // totalAdRevenue003 with 0.031, while totalAdRevenue005 keeps accumulating.
        List<RevenueEvent> events = new ArrayList<>();
        events.add(new RevenueEvent("totalAdRevenue001", 0.01));
        events.add(new RevenueEvent("totalAdRevenue002", 0.02));
        events.add(new RevenueEvent("totalAdRevenue003", 0.03));
        events.add(new RevenueEvent("totalAdRevenue004", 0.04));
        events.add(new RevenueEvent("totalAdRevenue005", 0.05));
        events.add(new RevenueEvent("totalAdRevenue010", 0.10));
        events.add(new RevenueEvent("totalAdRevenue015", 0.15));

        for (RevenueEvent eventTemp : events) {
            String revenueStr = SpUtils.getPrefs().getString(eventTemp.eventName, "0");
            Double revenueLoss = Double.valueOf(revenueStr);
            Double sumRevenue = new BigDecimal(Double.toString(revenueLoss)).add(new BigDecimal(Double.toString(multiply))).doubleValue();
            if (sumRevenue >= eventTemp.threshold) {
                final String trackTemp = eventTemp.eventName;
                Bundle bundle = new Bundle();
                bundle.putDouble("revenue", sumRevenue);
                bundle.putDouble("value", sumRevenue);
                bundle.putString("currency", "USD");
                AdSdkEventUtils.dispatchEvent(bundle, trackTemp);
                String stringTemp = "" + 0.0;
                //保存现在的广告收益
                SharedPreferences.Editor editor = SpUtils.getPrefs().edit();
                editor.putString(trackTemp, stringTemp);
                editor.apply();
            } else {
                String stringTemp = sumRevenue + "";
                //保存现在的广告收益
                SharedPreferences.Editor editor = SpUtils.getPrefs().edit();
                editor.putString(eventTemp.eventName, stringTemp);
                editor.apply();
            }
        }
    }

    /**
     * Pairs an event name, which also serves as its prefs key, with the running total at which the
     * event fires.
     */
    public static class RevenueEvent {
        // 事件名称
        public final String eventName;
        // 触发阈值
        public final double threshold;

        public RevenueEvent(String eventName, double threshold) {
            this.eventName = eventName;
            this.threshold = threshold;
        }
    }
}
