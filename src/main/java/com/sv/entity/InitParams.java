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

    public InitParams(Builder builder) {
        this.channel = "dfz";
        this.extra = "";
        this.appId = builder.appId;
        this.appKey = builder.appKey;
        this.extra = builder.extra;
    }

    public static final class Builder {
        public String appId;
        public String appKey;
        public String extra = "";
    }
}
