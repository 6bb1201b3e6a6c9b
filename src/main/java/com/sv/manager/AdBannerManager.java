/*
 * Loads a banner from every ad source configured for a placement and shows the one picked as best.
 * loadAndShow resets state, checks config, logs a request, builds one adapter per source by reflection
 * into bannerContainers, and starts all of them; once every adapter has reported loaded, showBestBanner
 * picks the best container and shows it. An optional timer polls every 500 ms and, after a
 * configured delay, shows the best ad loaded so far without waiting for the rest. Both paths share
 * the shown flag, which allows one show per loadAndShow call.
 */
package com.sv.manager;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;

import com.sv.base.BaseBanner;
import com.sv.base.plat.BaseBigoAd;
import com.sv.base_params.utils.ConfigHelper;
import com.sv.common.AdType;
import com.sv.core.AdAdapterFactory;
import com.sv.core.AdConfig;
import com.sv.core.Config;
import com.sv.entity.AdConfigResponse;
import com.sv.entity.AdLogParams;
import com.sv.manager.container.BaseAdContainer;
import com.sv.utils.AdLogHelper;
import com.sv.utils.LogUtils;
import com.sv.utils.PlatUtils;
import com.sv.utils.SpUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdBannerManager extends BaseAdManager<BaseAdContainer<BaseBanner>> {

    /**
     * Keyed by ad source id. It holds only the current loadAndShow call's containers, since each call
     * clears the map first.
     */
    public final ConcurrentHashMap<String, BaseAdContainer<BaseBanner>> bannerContainers;

    public AdBannerManager(String placement) {
        super(placement);
        this.placement = placement;
        bannerContainers = new ConcurrentHashMap<>();
    }

    /**
     * Set once a best ad is shown; showBestBanner and the timer both check it, so a second show is
     * skipped.
     */
    public boolean shown = false;
    public CountDownTimer bannerTimer;

    /**
     * Hands pickAd the unit's strategy and, together with excludeAdSource, only
     * the containers whose adapter was built, so a source with a null ad is never a candidate.
     */
    public final BaseAdContainer<BaseBanner> selectBest(ConcurrentHashMap<String, BaseAdContainer<BaseBanner>> bannerContainers, AdConfigResponse.UnitsDTO unitsDTO, BaseAdContainer<BaseBanner> excludeAdSource) {
        int strategy = unitsDTO.getStrategy();
        ArrayList<BaseAdContainer<BaseBanner>> containerList2 = new ArrayList<>();
        for (Map.Entry<String, BaseAdContainer<BaseBanner>> entry : bannerContainers.entrySet()) {
            if (entry.getValue() != null && entry.getValue().ad != null) {
                containerList2.add(entry.getValue());
            }
        }
        return pickAd(strategy, containerList2, excludeAdSource);
    }


    /**
     * Does nothing once here.shown is true. It calls selectBest twice, excluding the first pick
     * the second time, to get a runner-up.
     */
    public static void showBestBanner(AdBannerManager here, AdConfigResponse.UnitsDTO unitsDTO, String sceneAlias, FrameLayout frameLayout) {
        if (!here.shown) {
            BaseAdContainer<BaseBanner> bestHold = here.selectBest(here.bannerContainers, unitsDTO, null);
            BaseAdContainer<BaseBanner> secondHold = here.selectBest(here.bannerContainers, unitsDTO, bestHold);
            if (bestHold != null) {
                // Win and loss notices go out only when the best revenue is below 100 and a
                // runner-up with an ad exists. For example, best 40 and second 25 give a Bigo best
                // ad notifyWin(25, its source) and a Bigo runner-up notifyLoss(40, its source).
                if (bestHold.ad.getRevenue() < 100 && secondHold != null && secondHold.ad != null) {
                    if (bestHold.ad instanceof BaseBigoAd) {
                        ((BaseBigoAd) bestHold.ad).notifyWin(secondHold.ad.getRevenue(), secondHold.ad.getAdSource());
                    }
                    if (secondHold.ad instanceof BaseBigoAd) {
                        ((BaseBigoAd) secondHold.ad).notifyLoss(bestHold.ad.getRevenue(), bestHold.ad.getAdSource());
                    }
                }
                AdType adType = AdType.fromType(bestHold.adType);
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.adId = bestHold.unitId;
                builder.adType = adType.typeId;
                builder.adTypeAlias = adType.alias;
                builder.medSource = PlatUtils.getPlatformName(bestHold.platform);
                builder.sceneAlias = sceneAlias;
                builder.ggRevenue = bestHold.lastRevenue;
                AdLogHelper.logEvent(builder, "bidWin");

                // shown is set only after show() runs on a non-null ad, so a later timer tick or
                // load callback stops at the check above.
                if (null != bestHold.ad) {
                    bestHold.ad.show();
                    here.shown = true;
                }
            } else {
                // 全部结束加载也没有合适的广告
                frameLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Clearing bannerContainers, resetting shown and cancelling the previous timer keep an earlier
     * call's ads and ticks from showing anything for this call.
     */
    public final void loadAndShow(final Context context, final FrameLayout frameLayout, final String sceneAlias, boolean isDefaultAd, boolean smartSize) {
        bannerContainers.clear();
        shown = false;
        if (null != bannerTimer) {
            bannerTimer.cancel();
        }
        //---------------------------------------------Config check-----------------------
        final boolean isEnabledBuyuTag = Config.isEnabled(sceneAlias, isDefaultAd);
        // The banner is hidden when the scene is disabled, or when it is enabled and the xss
        // preference is true.
        boolean isSub = isEnabledBuyuTag && SpUtils.getPrefs().getBoolean("xss", false);
        if (!isEnabledBuyuTag || isSub) {
            frameLayout.setVisibility(View.GONE);
            LogUtils.debug("Banner Ad :" + sceneAlias + "close by Tag or isSub");
            return;
        }
        //------------------------------------log load----------------------------
        AdLogParams.Builder builder = new AdLogParams.Builder();
        builder.sceneAlias = sceneAlias;
        builder.adTypeAlias = "Banner";
        builder.adType = 1;
        AdLogHelper.logEvent(builder, "adRequest");
        //--------------------------------------------- get config -----------------------
        final AdConfigResponse.UnitsDTO unitsDTO = AdConfig.findUnit(placement);

        // With no unit configured for this placement, the banner is hidden after the request has
        // already been logged.
        if (null == unitsDTO) {
            frameLayout.setVisibility(View.GONE);
            return;
        }


        // A one-element array lets the anonymous listener increment a count declared in this
        // method.
        final int[] loadedNum = {0};
        for (AdConfigResponse.UnitsDTO.ParamsDTO paramsDTO : (List<AdConfigResponse.UnitsDTO.ParamsDTO>) unitsDTO.getParams()) {
            BaseAdContainer<BaseBanner> container = new BaseAdContainer<>();
            final String adSource = paramsDTO.getUnitId();
            // The adapter class comes from the platform id and needs a public (String,
            // FrameLayout, boolean) constructor. A missing class or a failed construction leaves
            // bean null and the source is skipped, so bannerContainers may hold fewer entries than the
            // params list.
            final String className = AdAdapterFactory.getAdapterClassName(1, Integer.parseInt(paramsDTO.getPlatform()));
            BaseBanner bean = null;
            try {
                Class<?> adapterClazz = Class.forName(className);
                Constructor<?> declaredConstructor = adapterClazz.getConstructor(String.class, FrameLayout.class, boolean.class);
                Object o = declaredConstructor.newInstance(adSource, frameLayout, smartSize);
                if (o instanceof BaseBanner) {
                    bean = (BaseBanner) o;
                }
            } catch (ClassNotFoundException exception) {
                LogUtils.error("lack of " + className);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            if (bean != null) {
                container.ad = bean;
                fillContainer(container, paramsDTO);
                bannerContainers.put(adSource, container);
            }
        }
        // Loads start only after bannerContainers is complete, so its size is fixed when onLoaded
        // compares against it. If no adapter was built, no load starts and this path never shows
        // anything.
        for (String key : bannerContainers.keySet()) {
            final BaseAdContainer<BaseBanner> container = bannerContainers.get(key);
            container.ad.load(context, sceneAlias, isDefaultAd, new BaseBanner.BannerLoadListener() {
                @Override
                public void onLoaded() {
                    // An adapter of an earlier loadAndShow call no longer holds its place in bannerContainers,
                    // so its report is not counted for this call.
                    if (bannerContainers.get(key) != container) {
                        return;
                    }
                    loadedNum[0]++;
                    // Each onLoaded adds one to the count; with three adapters, the third onLoaded
                    // triggers showBestBanner.
                    if (loadedNum[0] == bannerContainers.size()) {
                        // 全部结束加载
                        showBestBanner(AdBannerManager.this, unitsDTO, sceneAlias, frameLayout);
                    }
                }
            });
        }

        // A banner_over_time of 0, or no value, disables the timer; otherwise the value is a
        // number of seconds.
        if (ConfigHelper.getDefaultConfig().optLong("banner_over_time", 0) != 0) {
            // A total of Long.MAX_VALUE makes the timer run without end, ticking every 500 ms
            // until it is cancelled.
            bannerTimer = new CountDownTimer(Long.MAX_VALUE, 500) {
                @Override
                public void onTick(long l) {
                    if (shown) {
                        // 广告已经播放 关掉定时器
                        bannerTimer.cancel();
                        return;
                    }
                    // millisUntilFinished counts down from Long.MAX_VALUE, so the difference is
                    // the elapsed time in milliseconds. With banner_over_time at 3, the check
                    // starts once more than 3000 ms have passed.
                    long l1 = Long.MAX_VALUE - l;
                    if (l1 > ConfigHelper.getDefaultConfig().optLong("banner_over_time", 0) * 1000) {
                        // 运行超过一定时间
                        LogUtils.debug("start check interval is 500ms");
                        BaseAdContainer<BaseBanner> bestHold = selectBest(bannerContainers, unitsDTO, null);
                        // isShown requires the frame and all its ancestors to be visible and
                        // attached, so a banner whose view has left the screen is not shown.
                        if (bestHold != null && frameLayout.isShown()) {
                            // 找到了适合播它量级的广告
                            // banner依旧在那个广告位
                            // 播放最适合的广告
                            showBestBanner(AdBannerManager.this, unitsDTO, sceneAlias, frameLayout);
                        }
                    }
                }

                @Override
                public void onFinish() {

                }
            };
            bannerTimer.start();
        }
    }

}
