/*
 * Holds display options copied from a Builder whose defaults are a 2500 ms timeout and showLoading
 * set to true.
 */
package com.sv.entity;

public class AdShowParams {

    public final long timeoutMillis;
    public final boolean showLoading;

    public AdShowParams(Builder builder) {
        this.timeoutMillis = builder.timeoutMillis;
        this.showLoading = builder.showLoading;
    }

    public final static class Builder {

        public long timeoutMillis = 2500;
        public boolean showLoading = true;
    }
}
