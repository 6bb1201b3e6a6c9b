// Plain stand-in for Google Mobile Ads (play-services-ads, not served by Maven Central): only the members the app calls.
package com.google.android.gms.ads;

public interface MediaContent {
}
