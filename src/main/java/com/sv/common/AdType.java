/*
 * The ad formats. typeId is the "type" of an ad_config param and the ad_type of log events; alias is
 * the ad_type_alias of log events and the simple name of each platform's adapter class.
 */
package com.sv.common;

public enum AdType {
    BANNER(1, "Banner"),
    NATIVE(2, "Native"),
    OPEN(3, "Open"),
    INTERSTITIAL(4, "Interstitial"),
    REWARD_VIDEO(5, "Reward"),
    REWARDED_INTERSTITIAL(6, "RewardInter");

    public final int typeId;
    public final String alias;

    AdType(int typeId, String alias) {
        this.typeId = typeId;
        this.alias = alias;
    }

    /**
     * Returns null for an id no format has.
     */
    public static AdType fromType(int typeId) {
        for (AdType adType : values()) {
            if (adType.typeId == typeId) {
                return adType;
            }
        }
        return null;
    }
}
