package com.ironsource;

import android.net.Uri;

import com.sv.base_params.utils.ExecutorUtils;
import com.sv.core.ConfigCallbackTask;
import com.sv.core.ConfigRequestHelper;
import com.sv.core.SdkHelper;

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
 */
public final class ve implements Runnable {
    private static final OkHttpClient client = new OkHttpClient();

    public final String path;
    public final ConfigRequestHelper.Response response;

    public ve(String path, ConfigRequestHelper.Response response) {
        this.path = path;
        this.response = response;
    }

    @Override
    public final void run() {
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
}
