package com.sv.core;

import com.sv.common.AdType;
import com.sv.utils.PathUtils;
import com.sv.utils.PlatUtils;

public class AdAdapterFactory {

    /**
     * For example type 1 on platform 3 gives com.sv.mediation.adapters.bigo.Banner. An unknown type
     * gives "", which Class.forName reports as missing, as it does an unknown platform.
     */
    public static String getAdapterClassName(int adType, int plat) {
        AdType type = AdType.fromType(adType);
        return type == null ? "" : PathUtils.join(PlatUtils.getAdapterClassPath(plat), type.alias);
    }
}
