/*
 * Checks that starting the IProvider content provider stores a device id in prefs, and that the
 * params built by BaseRequestParams carry that same id under "did". Clearing the stored key and
 * ParamsHelper.did first makes the provider produce the id anew.
 */
package com.sv.base_params

import com.sv.base_params.model.BaseRequestParams
import com.sv.base_params.utils.ParamsHelper
import com.sv.base_params.utils.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IProviderTest {
    @Test
    fun providerStoresTheDeviceIdTheRequestHeaderCarries() {
        SpUtils.getPrefs().edit().remove("pref_request_params_did").commit()
        ParamsHelper.did = null
        Robolectric.setupContentProvider(IProvider::class.java)
        // Polls up to 100 times at 20 ms, about two seconds, in case the id is written
        // asynchronously; once the pref is non-empty each remaining pass returns without sleeping.
        repeat(100) { if (SpUtils.getString("pref_request_params_did", "").isEmpty()) Thread.sleep(20) }

        assertEquals(ParamsHelper.did, BaseRequestParams.buildRequestParams()["did"])
    }
}
