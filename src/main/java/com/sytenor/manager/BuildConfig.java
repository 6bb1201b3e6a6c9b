package com.sytenor.manager;

final public class BuildConfig {
    public static final String APP_NAME = "File Manager";
    public static final String CHANNEL_ID = "dfz";
    public static final String LOW_IMPORTANCE_DES = "Status bar tools";
    /** The SDKs' config and event server: the stand-in server on this machine (stubs/server). */
    public static final String SERVER_BASE_URL = "http://localhost:8080/";
    /** The key the event upload body is XOR'd with; the stand-in server is started with the same. */
    public static final String EVENT_SECRET_KEY = "file-manager-events";
    /** The ad SDK's preference key of the unit-display JSON. */
    public static final String AD_CONFIG_KEY = "adsdk";
}
