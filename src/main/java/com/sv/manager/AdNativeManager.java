/*
 * Loads and shows native ads for one placement, and each new manager adds itself to
 * AllAdManager.managers so it can be bulk-loaded later. loadNative walks the placement's
 * configured units and keeps one container per unit id in the shared BaseAdManager.containers map,
 * creating each adapter by reflection the first time. It then refreshes the container from config
 * and starts a load only where needed. showNative keeps the containers that hold a BaseNative ad,
 * picks a winner and a runner-up with the unit's strategy, tells Bigo adapters about the win or
 * loss, logs the win and shows the winner. When nothing can be shown, it starts a reload through
 * the current activity and reports false.
 */
package com.sv.manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.sytenor.manager.ads.NativeShowCallback;
import com.sv.base.BaseNative;
import com.sv.base.plat.BaseBigoAd;
import com.sv.common.AdType;
import com.sv.core.AdAdapterFactory;
import com.sv.core.AdConfig;
import com.sv.core.Config;
import com.sv.core.SdkHelper;
import com.sv.entity.AdConfigResponse;
import com.sv.entity.AdLogParams;
import com.sv.manager.container.BaseAdContainer;
import com.sv.utils.AdLogHelper;
import com.sv.utils.InBackMonitor;
import com.sv.utils.LogUtils;
import com.sv.utils.PlatUtils;
import com.sv.utils.SpUtils;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AdNativeManager extends BaseAdManager<BaseAdContainer<BaseNative>> {
    public AdNativeManager(String adsPlacement) {
        super(adsPlacement);
        AllAdManager.managers.add(this);
    }

    /**
     * The listener gets at most one success, guarded by loaded, and gets a failure only when count
     * reaches the number of configured units. Only units with no adapter, or whose load fails,
     * raise count, so one success or one ready unit is enough to stop the failure report. When the
     * unit has an empty params list, the loop never runs and the listener is never called.
     */
    public final void loadNative(Context context, BaseNative.NativeLoadListener listener) {
        AdConfigResponse.UnitsDTO findUnit = AdConfig.findUnit(this.placement);
        final AtomicBoolean loaded = new AtomicBoolean(false);
        final AtomicInteger count = new AtomicInteger();
        if (findUnit != null) {
            for (AdConfigResponse.UnitsDTO.ParamsDTO paramsDTO : findUnit.getParams()) {
                String unitId = paramsDTO.getUnitId();
                ConcurrentHashMap concurrentHashMap = BaseAdManager.containers;
                BaseAdContainer baseAdContainer = (BaseAdContainer) concurrentHashMap.get(unitId);
                if (baseAdContainer == null) {
                    baseAdContainer = new BaseAdContainer();
                    String adUnitId = paramsDTO.getUnitId();
                    // A non-numeric ad type or platform throws NumberFormatException here, outside
                    // the try block, and the exception escapes loadNative.
                    int parseInt = Integer.parseInt(paramsDTO.getAdType());
                    String className = AdAdapterFactory.getAdapterClassName(parseInt, Integer.parseInt(paramsDTO.getPlatform()));
                    baseAdContainer.ad = null;
                    try {
                        // The adapter class must have a public (String, int) constructor; any
                        // reflection failure leaves ad null.
                        Object newInstance = Class.forName(className).getConstructor(String.class, Integer.TYPE).newInstance(adUnitId, Integer.valueOf(parseInt));
                        baseAdContainer.ad = newInstance instanceof BaseNative ? (BaseNative) newInstance : null;
                    } catch (ClassNotFoundException e) {
                        LogUtils.error("lack of " + className);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The container is cached even when ad stayed null, so later calls reuse it
                    // and count that unit as failed without trying the reflection again.
                    concurrentHashMap.put(unitId, baseAdContainer);
                }
                // This runs on every call, including for cached containers, so weight, priority
                // and lastRevenue are reset from the current config each time.
                BaseAdManager.fillContainer(baseAdContainer, paramsDTO);
                // A unit with no adapter counts as an immediate failure. Otherwise a load starts
                // only when the ad is not ready, or is ready but expired; a ready, unexpired ad
                // reports success at once.
                if (baseAdContainer.ad == null) {
                    count.getAndIncrement();
                    // Example with three units, all without adapters: count goes to 1, then 2,
                    // then 3, and only the third equals size(), so false is reported once.
                    if (count.get() == findUnit.getParams().size() && listener != null) {
                        listener.onLoadResult(false);
                    }
                } else if (!((BaseNative) baseAdContainer.ad).isReady() || (((BaseNative) baseAdContainer.ad).isReady() && ((BaseNative) baseAdContainer.ad).isExpired())) {
                    ((BaseNative) baseAdContainer.ad).load(context, new BaseNative.NativeLoadListener() {
                        // Reports success once, failure only after every unit has failed
                        @Override // com.sv.base.BaseNative.NativeLoadListener
                        public final void onLoadResult(boolean isSuccess) {
                            if (isSuccess) {
                                if (!loaded.get()) {
                                    if (listener != null) {
                                        listener.onLoadResult(true);
                                    }
                                    loaded.set(true);
                                    return;
                                }
                                return;
                            }
                            count.getAndIncrement();
                            if (count.get() != findUnit.getParams().size() || listener == null) {
                                return;
                            }
                            listener.onLoadResult(false);
                        }
                    });
                } else if (!loaded.get()) {
                    if (listener != null) {
                        listener.onLoadResult(true);
                    }
                    loaded.set(true);
                }
            }
            return;
        }
        if (listener != null) {
            listener.onLoadResult(false);
        }
    }

    public final void showNative(Map map, String tag, Boolean flag, FrameLayout frameLayout, NativeShowCallback callback) {
        // When the tag/flag disables ads or the "xss" preference is set, the container is hidden
        // and true is reported.
        if (!Config.isEnabled(tag, flag) || SpUtils.getPrefs().getBoolean("xss", false)) {
            callback.onResult(true);
            frameLayout.setVisibility(View.GONE);
            LogUtils.debug("Native Ad :" + tag + "close by Tag or isSub");
            return;
        }
        // The request is logged before the config lookup, so it is recorded even when the
        // placement has no unit.
        AdLogParams.Builder builder = new AdLogParams.Builder();
        builder.sceneAlias = tag;
        builder.adTypeAlias = "Native";
        builder.adType = 2;
        AdLogHelper.logEvent(builder, "adRequest");
        AdConfigResponse.UnitsDTO findUnit = AdConfig.findUnit(this.placement);
        if (findUnit == null) {
            callback.onResult(false);
            return;
        }
        ArrayList arrayList = new ArrayList();
        for (AdConfigResponse.UnitsDTO.ParamsDTO paramsDTO : findUnit.getParams()) {
            // Units that have never been loaded have no container yet and are left out of the
            // candidate list.
            BaseAdContainer baseAdContainer = (BaseAdContainer) BaseAdManager.containers.get(paramsDTO.getUnitId());
            if (baseAdContainer != null && (baseAdContainer.ad instanceof BaseNative)) {
                arrayList.add(baseAdContainer);
            }
        }
        int strategy = findUnit.getStrategy();
        // For strategies 1 and 2, pickAd sorts arrayList in place, so the second call sees the
        // list already sorted.
        BaseAdContainer pickAd = pickAd(strategy, arrayList, null);
        // The runner-up uses the same strategy with the winner excluded; under strategy 3 it draws
        // a new random number.
        BaseAdContainer runnerUp = pickAd(strategy, arrayList, pickAd);
        if (pickAd != null && pickAd.ad != null) {
            // Win and loss notices are sent only when the winner's revenue is below 100 and a
            // runner-up with an ad exists.
            if (((BaseNative) pickAd.ad).getRevenue() < 100.0 && runnerUp != null && runnerUp.ad != null) {
                if (pickAd.ad instanceof BaseBigoAd) {
                    ((BaseBigoAd) pickAd.ad).notifyWin(((BaseNative) runnerUp.ad).getRevenue(), ((BaseNative) runnerUp.ad).getAdSource());
                }
                if (runnerUp.ad instanceof BaseBigoAd) {
                    ((BaseBigoAd) runnerUp.ad).notifyLoss(((BaseNative) pickAd.ad).getRevenue(), ((BaseNative) pickAd.ad).getAdSource());
                }
            }
            AdType adType = AdType.fromType(pickAd.adType);
            AdLogParams.Builder builder2 = new AdLogParams.Builder();
            builder2.adId = pickAd.unitId;
            builder2.adType = adType.typeId;
            builder2.adTypeAlias = adType.alias;
            builder2.medSource = PlatUtils.getPlatformName(pickAd.platform);
            builder2.sceneAlias = tag;
            // The logged revenue is lastRevenue: the configured eCPM, or under strategy 1 the live
            // revenue that pickAd wrote back.
            builder2.revenue = pickAd.lastRevenue;
            AdLogHelper.logEvent(builder2, "bidWin");
            ((BaseNative) pickAd.ad).show(map, tag, flag, frameLayout, callback);
            return;
        }
        // getClass() only throws a NullPointerException when SdkHelper.inBackMonitor is null; the
        // activity itself comes from the static field.
        SdkHelper.inBackMonitor.getClass();
        Reference reference = InBackMonitor.currentActivity;
        Activity activity = reference != null ? (Activity) reference.get() : null;
        if (activity != null) {
            // The reload passes a null listener, so its result is dropped, and the caller gets
            // false at once instead of waiting for it.
            loadNative(activity, null);
        }
        callback.onResult(false);
    }
}
