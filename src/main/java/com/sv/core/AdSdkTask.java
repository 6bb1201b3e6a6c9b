package com.sv.core;

import android.net.Uri;

import com.sv.base.BaseFullScreen;
import com.sv.base_params.utils.ExecutorUtils;
import com.sv.mediation.adapters.admob.Interstitial;
import com.sv.mediation.adapters.admob.Open;
import com.sv.mediation.adapters.admob.Reward;
import com.sv.mediation.adapters.admob.RewardInter;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The path form (SdkHelper.requestConfig) posts ConfigRequestHelper's body as JSON to the base URL
 * of the init params plus the path, and hands the answer to ConfigCallbackTask type 0 on the main
 * thread. A failed call is handed on as {"reason": message}, which counts as a failure.
 * The int forms end a fullscreen adapter's loading delay: target's loading dialog is dismissed, then
 * action runs (an AdShowAction, or a Runnable for mode 10). Modes 6-9 are AdMob Interstitial, Open,
 * Reward and RewardInter, 10 Bigo Interstitial, 12 MAX Interstitial and 14 MAX Reward.
 */
public final class AdSdkTask implements Runnable {
    private static final OkHttpClient client = new OkHttpClient();

    public final String path;
    public final ConfigRequestHelper.Response response;
    public final int mode;
    public final Object target;
    public final Object action;

    public AdSdkTask(String path, ConfigRequestHelper.Response response) {
        this.path = path;
        this.response = response;
        this.mode = 0;
        this.target = null;
        this.action = null;
    }

    public AdSdkTask(int mode, Object target, Object action) {
        this.path = null;
        this.response = null;
        this.mode = mode;
        this.target = target;
        this.action = action;
    }

    @Override
    public final void run() {
        if (mode != 0) {
            showAfterLoading();
            return;
        }
        JSONObject json;
        try {
            String url = Uri.withAppendedPath(Uri.parse(SdkHelper.initParams.baseUrl), path).toString();
            RequestBody body = RequestBody.create(ConfigRequestHelper.buildConfigRequest(), MediaType.get("application/json"));
            try (Response answer = client.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
                json = new JSONObject(answer.body().string());
            }
        } catch (Exception e) {
            json = new JSONObject();
            try {
                json.put("reason", String.valueOf(e.getMessage()));
            } catch (Exception ignored) {
            }
        }
        ExecutorUtils.mainHandler.post(new ConfigCallbackTask(response, json, 0));
    }

    private void showAfterLoading() {
        switch (mode) {
            case 6: ((Interstitial) target).dismissLoadingDialog(); break;
            case 7: ((Open) target).dismissLoadingDialog(); break;
            case 8: ((Reward) target).dismissLoadingDialog(); break;
            case 9: ((RewardInter) target).dismissLoadingDialog(); break;
            case 10: ((com.sv.mediation.adapters.bigo.Interstitial) target).dismissLoadingDialog(); break;
            case 12: ((com.sv.mediation.adapters.max.Interstitial) target).dismissLoadingDialog(); break;
            default: ((com.sv.mediation.adapters.max.Reward) target).dismissLoadingDialog(); break;
        }
        if (action instanceof Runnable) {
            ((Runnable) action).run();
        } else {
            ((BaseFullScreen.OnShowDialogCallBack) action).onShowDialog();
        }
    }
}
