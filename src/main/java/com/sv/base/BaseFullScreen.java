/*
 * Full-screen ads load against an Activity and report through FullScreenLoadCallBack, whose
 * onLoadError carries the source, an error code and a message, and whose onLoadResult carries a
 * success flag. Show takes the Activity, placement and default-enabled flag, and reports whether the ad
 * appeared.
 */
package com.sv.base;

import android.app.Activity;

public interface BaseFullScreen extends BaseAd {

    void load(Activity activity, FullScreenLoadCallBack callBack);

    void show(Activity activity,
              String placement, Boolean defaultEnabled, FullScreenShowCallBack shownCallback);

    interface FullScreenLoadCallBack {
        void onLoadError(String source, String errorCode, String errorMsg, Object loadCallbackObject);

        void onLoadResult(boolean loadResult);
    }

    interface FullScreenShowCallBack {
        void onShown(boolean shown);
    }

    interface OnShowDialogCallBack {
        void onShowDialog();
    }
}
