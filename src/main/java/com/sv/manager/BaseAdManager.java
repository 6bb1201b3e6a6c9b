/*
 * Base class for placement managers that share one static map from unit id to ad container, used
 * by every manager. fillContainer copies a unit's config into its container. isAdAvailable decides
 * whether a container's ad can be shown. pickAd chooses one available container by the unit's
 * strategy and can exclude an earlier pick, which showNative uses to find a runner-up. hasReadyAd
 * answers whether any configured unit of the placement has an ad available.
 */
package com.sv.manager;

import com.sv.base.BaseAd;
import com.sv.base.plat.BaseAdmobAd;
import com.sv.base.plat.BaseMetaAd;
import com.sv.core.AdConfig;
import com.sv.entity.AdConfigResponse;
import com.sv.manager.container.BaseAdContainer;
import com.sv.utils.ConvertUtils;
import com.sv.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseAdManager<T extends BaseAdContainer> {
    /**
     * Keyed by unit id across all placements, so two placements that list the same unit id share
     * one container and one ad.
     */
    public static final ConcurrentHashMap containers = new ConcurrentHashMap();
    public String placement;

    public BaseAdManager(String str) {
        this.placement = str;
    }

    public static boolean isAdAvailable(BaseAd baseAd) {
        // An ad is available only when it is non-null, not an Admob ad reporting isLimit(), ready
        // and not expired.
        return (baseAd == null || ((baseAd instanceof BaseAdmobAd) && ((BaseAdmobAd) baseAd).isLimit()) || !baseAd.isReady() || baseAd.isExpired()) ? false : true;
    }

    /**
     * Copies config into the container: weight, priority, eCPM as lastRevenue, platform, ad type
     * and unit id. A null, empty or unparsable weight or eCPM
     * becomes 0.0.
     */
    public static void fillContainer(BaseAdContainer baseAdContainer, AdConfigResponse.UnitsDTO.ParamsDTO paramsDTO) {
        double parseDouble;
        String weight = paramsDTO.getWeight();
        double ecpmValue = 0.0d;
        if (weight != null) {
            try {
                // Example: a weight of "abc" throws, its stack trace is printed, and the weight
                // becomes 0.0.
                parseDouble = !weight.isEmpty() ? Double.parseDouble(weight) : 0.0d;
            } catch (Exception e) {
                e.printStackTrace();
                parseDouble = 0.0d;
            }
        } else {
            parseDouble = 0.0d;
        }
        baseAdContainer.weight = parseDouble;
        baseAdContainer.priority = ConvertUtils.toInt(paramsDTO.getPriority());
        String ecpm = paramsDTO.getEcpm();
        if (ecpm != null) {
            try {
                if (!ecpm.isEmpty()) {
                    ecpmValue = Double.parseDouble(ecpm);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        baseAdContainer.lastRevenue = ecpmValue;
        baseAdContainer.platform = ConvertUtils.toInt(paramsDTO.getPlatform());
        baseAdContainer.adType = ConvertUtils.toInt(paramsDTO.getAdType());
        baseAdContainer.unitId = paramsDTO.getUnitId();
    }

    // strategy 1: highest revenue, 2: highest priority, 3: weighted random; the excluded container is skipped
    public final BaseAdContainer pickAd(int strategy, ArrayList list, BaseAdContainer excluded) {
        if (strategy != 1) {
            if (strategy == 2) {
                // Sorting is stable, so containers with equal priority keep their current order in
                // the list.
                Collections.sort(list, new SortComparator(this, 1));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    BaseAdContainer candidate = (BaseAdContainer) it.next();
                    if (isAdAvailable(candidate.ad) && candidate != excluded) {
                        return candidate;
                    }
                }
                return null;
            } else if (strategy == 3) {
                Random random = new Random();
                int weightSum = 0;
                // The draw is in 0..9999 and weights are scaled by 10000. With weights 0.3 and 0.7
                // the running sums are 3000 and 10000, so a draw of 4500 skips the first and
                // returns the second.
                int nextInt = random.nextInt(10000);
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    BaseAdContainer candidate = (BaseAdContainer) it.next();
                    weightSum += (int) (candidate.weight * 10000.0d);
                    // Once the running sum passes the draw, every later candidate also passes, so
                    // an unavailable or excluded pick falls through to the next available one. If
                    // the weights sum below the draw, for example 0.5 against 7000, null is
                    // returned.
                    if (weightSum >= nextInt && isAdAvailable(candidate.ad) && candidate != excluded) {
                        return candidate;
                    }
                }
                return null;
            } else {
                // Any strategy other than 1, 2 or 3 yields null, which showNative treats as having
                // no ad to show.
                return null;
            }
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            BaseAdContainer candidate = (BaseAdContainer) it.next();
            // Every container in the list must hold a non-null ad here, because isReady() is
            // called without a null check.
            if (candidate.ad.isReady()) {
                double revenue = candidate.ad.getRevenue();
                // A live revenue of zero leaves lastRevenue at the configured eCPM that
                // fillContainer set.
                if (revenue != 0.0d) {
                    candidate.lastRevenue = revenue;
                }
                if (revenue == 0.0d && (candidate.ad instanceof BaseMetaAd)) {
                    ((BaseMetaAd) candidate.ad).refreshRevenue();
                }
                // For an Admob ad still at zero, getCrackRevenue for the platform is tried first,
                // then getLastRevenue. The result is pushed into the ad and also stored as
                // lastRevenue.
                if (candidate.lastRevenue == 0.0d && (candidate.ad instanceof BaseAdmobAd)) {
                    BaseAdmobAd baseAdmobAd = (BaseAdmobAd) candidate.ad;
                    double crackRevenue = baseAdmobAd.getCrackRevenue(candidate.platform);
                    if (crackRevenue == 0.0d) {
                        crackRevenue = baseAdmobAd.getLastRevenue();
                    }
                    ((BaseAdmobAd) candidate.ad).setRevenue(crackRevenue);
                    candidate.lastRevenue = crackRevenue;
                }
            }
        }
        // Containers are sorted by lastRevenue, highest first. Ads that are not ready keep their
        // configured eCPM and are still sorted, but isAdAvailable skips them below.
        Collections.sort(list, new SortComparator(this, 0));
        Iterator sorted = list.iterator();
        while (sorted.hasNext()) {
            BaseAdContainer candidate = (BaseAdContainer) sorted.next();
            LogUtils.debug("getCompareAd: " + candidate.ad.getClass().getName() + ",isReady:" + candidate.ad.isReady() + ",isExpired:" + candidate.ad.isExpired());
            if (isAdAvailable(candidate.ad) && candidate != excluded) {
                return candidate;
            }
        }
        return null;
    }

    public final boolean hasReadyAd() {
        AdConfigResponse.UnitsDTO findUnit = AdConfig.findUnit(this.placement);
        if (findUnit != null) {
            // Units whose container does not exist yet are skipped, so a placement with no loaded
            // units reports false.
            for (AdConfigResponse.UnitsDTO.ParamsDTO paramsDTO : findUnit.getParams()) {
                BaseAdContainer baseAdContainer = (BaseAdContainer) containers.get(paramsDTO.getUnitId());
                if (baseAdContainer != null && isAdAvailable(baseAdContainer.ad)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
}
