/*
 * Copies init values from a Builder. channel is fixed in the constructor, and extra ends up as the
 * builder's value, which starts empty but may be set to null.
 */
package com.sv.entity;

public class InitParams {

    public final String appId;
    public final String appKey;
    public final String channel;
    public String extra;
    public final String configKey;
    public final String baseUrl;

    public InitParams(Builder builder) {
        this.channel = "dfz";
        this.extra = "";
        this.appId = builder.appId;
        this.appKey = builder.appKey;
        this.extra = builder.extra;
        this.configKey = builder.configKey;
        this.baseUrl = builder.baseUrl;
    }

    public static final class Builder {
        public String appId;
        public String appKey;
        public String extra = "";
        // "adsdk" pref key of the unit-display JSON that LoadConfig reads
        public String configKey;
        // the config server, with "app/config" appended
        public String baseUrl;
    }
}
