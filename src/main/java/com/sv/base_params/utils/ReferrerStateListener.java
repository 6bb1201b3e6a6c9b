/*
 * Waits for the install referrer client to finish connecting and, on an OK response, saves a
 * non-empty referrer string under pref_request_params_ref. BaseRequestParams reads that value as
 * rf, and IProvider checks it to decide whether to request the referrer again.
 */
package com.sv.base_params.utils;

import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

class ReferrerStateListener implements InstallReferrerStateListener {
    /**
     * Holds the client this listener was registered with, so the callback can read the referrer
     * from it and end its connection.
     */
    public final InstallReferrerClient referrerClient;

    public ReferrerStateListener(InstallReferrerClient installReferrerClient) {
        referrerClient = installReferrerClient;
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        ReferrerDetails response;
        // Any other response code returns without reading or storing anything.
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                response = referrerClient.getInstallReferrer();
                if (response != null && response.getInstallReferrer() != null && !response.getInstallReferrer().isEmpty()) {
                    Log.d("base-params", "init rf:" + response.getInstallReferrer());
                    SpUtils.putString("pref_request_params_ref", response.getInstallReferrer());
                    // The connection is ended on both branches once the details are read. An
                    // exception from getInstallReferrer stores nothing.
                    referrerClient.endConnection();
                } else {
                    referrerClient.endConnection();
                }
            } catch (Exception e) {
                e.printStackTrace();
                referrerClient.endConnection();
            }
        }
    }
}
