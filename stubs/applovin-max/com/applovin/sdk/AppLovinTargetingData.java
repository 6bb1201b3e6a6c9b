// Plain stand-in for AppLovin MAX (applovin-sdk 11.x API): only the members the app calls.
package com.applovin.sdk;

import java.util.ArrayList;
import java.util.List;

public class AppLovinTargetingData {
    private final List<String> keywords = new ArrayList<>();

    public void setKeywords(List<String> keywords) {
        this.keywords.clear();
        this.keywords.addAll(keywords);
    }

    public void clearAll() {
        keywords.clear();
    }
}
