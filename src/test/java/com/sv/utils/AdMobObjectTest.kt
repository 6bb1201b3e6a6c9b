/*
 * Checks that AdMobObject.reportAdEvent, given an object shaped like a loaded ad, emits one
 * "spAction" event whose "c" JSON carries a price of 1.5. The price must come from the micros
 * written after the precision field of the value's parcel.
 */
package com.sv.utils

import android.os.Bundle
import android.os.Parcel
import com.google.android.gms.ads.AdValue
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.sv.core.SdkHelper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdMobObjectTest {

    /** An ad whose creative string, video page and value (type, precision, currency, micros) the report reads. */
    private class Ad {
        val params = "AdGroup+Creative+ID+0=7&Landing+Page+0=https%3A%2F%2Fexample.com&Backend+Query+ID=q1"
        val html: JSONObject = JSONObject().put("ad_html", "q1 https://i.ytimg.com/vi/abc/0.jpg")
        /**
         * The value holds 1500000 micros; writeToParcel lays out fields 1 to 4 in the SafeParcel
         * format, so a reader that takes field 4 after the precision finds 1500000 micros, which
         * is 1.5 at a million micros per unit.
         */
        val value: AdValue = object : AdValue(1500000) {
            // No test code calls writeToParcel directly.
            @Suppress("unused")
            fun writeToParcel(parcel: Parcel, flags: Int) {
                val start = SafeParcelWriter.beginObjectHeader(parcel)
                SafeParcelWriter.writeInt(parcel, 1, 0)
                SafeParcelWriter.writeInt(parcel, 2, 1)
                SafeParcelWriter.writeString(parcel, 3, "USD", false)
                SafeParcelWriter.writeLong(parcel, 4, 1500000)
                SafeParcelWriter.finishObjectHeader(parcel, start)
            }
        }
    }

    @Test
    fun theReportedAdCarriesThePriceAfterThePrecisionField() {
        val reports = mutableListOf<Bundle>()
        SdkHelper.sdkCallBack = object : SdkHelper.SdkCallBack {
            // Only spAction events are kept, so single() fails if the report emits none or more
            // than one.
            override fun onEvent(bundle: Bundle, name: String) { if (name == "spAction") reports += bundle }
            override fun onReady() {}
        }

        AdMobObject.reportAdEvent("admob-inter", "inter", "AdMob", Ad())

        assertEquals(1.5, JSONObject(reports.single().getString("c")!!).getDouble("price"), 0.0)
    }
}
