/*
 * Adapts a fullscreen ad's show callback to the fullscreen manager's callback and passes the
 * finished flag on unchanged. The type value is stored but never read in this class.
 */
package com.sv.manager;

import com.sv.base.BaseFullScreen;

public final class ShowCallbackWrapper implements BaseFullScreen.FullScreenShowCallBack {
    public final int type;
    public final AdFullscreenManager.FullScreenManagerShowCallBack callback;

    @Override // com.sv.base.BaseFullScreen.FullScreenShowCallBack
    public final void onShown(boolean finished) {
        AdFullscreenManager.FullScreenManagerShowCallBack fullScreenManagerShowCallBack = this.callback;
        // With a null manager callback, the show result is dropped without any report.
        if (fullScreenManagerShowCallBack != null) {
            fullScreenManagerShowCallBack.onShowResult(finished);
        }
    }

    public ShowCallbackWrapper(AdFullscreenManager.FullScreenManagerShowCallBack fullScreenManagerShowCallBack, int i) {
        this.type = i;
        this.callback = fullScreenManagerShowCallBack;
    }
}
