/*
 * Carries the fields of one ad log event and turns them into an Android Bundle. Callers set only
 * the public Builder fields they need and pass the builder to the constructor, which copies every
 * field once into final fields. toBundle then writes only the values that were set.
 */
package com.sv.entity;

import android.os.Bundle;

public class AdLogParams {

    public final Integer code;
    public final String adSource;
    public final Double revenue;
    public final String adId;
    public final Integer adType;
    public final String adTypeAlias;
    public final String sceneAlias;
    public final String currency;
    public final Long loadTime;
    public final String errMsg;
    public final String medSource;
    public final Double value;
    public final  Double ggRevenue;

    public final String networkAdId;

    /**
     * Copies the builder's values at this moment, so changing the builder afterwards does not
     * alter this object; a null builder throws NullPointerException.
     */
    public AdLogParams(Builder builder) {
        this.adSource = builder.adSource;
        this.revenue = builder.revenue;
        this.adId = builder.adId;
        this.adType = builder.adType;
        this.adTypeAlias = builder.adTypeAlias;
        this.sceneAlias = builder.sceneAlias;
        this.currency = builder.currency;
        this.medSource = builder.medSource;
        this.loadTime = builder.loadTime;
        this.code = builder.code;
        this.errMsg = builder.errMsg;
        this.value = builder.value;
        this.ggRevenue = builder.ggRevenue;
        this.networkAdId = builder.networkAdId;
    }

    /**
     * Every field starts null, meaning not set, and a field left null is omitted from the bundle.
     */
    public static final class Builder {
        public String adSource;
        public Double revenue;
        public String adId;
        public Integer adType;
        public String adTypeAlias;
        public String sceneAlias;
        public String currency;
        public String medSource;
        public Long loadTime;
        public Integer code;
        public String errMsg;

        public Double value;

        public String networkAdId;

        public  Double ggRevenue;


    }

    /**
     * Each null check is required because putInt, putDouble and putLong take primitives, and
     * unboxing a null Integer, Double or Long would throw NullPointerException. Some keys differ
     * from the field names: adId goes to adid, loadTime to loadtime and ggRevenue to
     * gg_fillrevenue. For example, a builder with only sceneAlias, adTypeAlias and adType set
     * yields a bundle of exactly three entries.
     */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (code != null) {
            bundle.putInt("code", code);
        }
        if (adSource != null) {
            bundle.putString("ad_source", adSource);
        }
        if (revenue != null) {
            bundle.putDouble("revenue", revenue);
        }
        if (adId != null) {
            bundle.putString("adid", adId);
        }
        if (adType != null) {
            bundle.putInt("ad_type", adType);
        }
        if (adTypeAlias != null) {
            bundle.putString("ad_type_alias", adTypeAlias);
        }
        if (sceneAlias != null) {
            bundle.putString("scene_alias", sceneAlias);
        }
        if (currency != null) {
            bundle.putString("currency", currency);
        }
        if (loadTime != null) {
            bundle.putLong("loadtime", loadTime);
        }
        if (errMsg != null) {
            bundle.putString("err_msg", errMsg);
        }
        if (medSource != null) {
            bundle.putString("med_source", medSource);
        }
        if (null != value) {
            bundle.putDouble("value", value);
        }
        if (ggRevenue != null) {
            bundle.putDouble("gg_fillrevenue", ggRevenue);
        }
        if (networkAdId != null) {
            bundle.putString("network_adid", networkAdId);
        }
        return bundle;
    }
}
