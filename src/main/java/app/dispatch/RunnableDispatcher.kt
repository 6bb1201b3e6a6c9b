package app.dispatch

import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import android.webkit.ValueCallback
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.inmobi.media.pc
import com.inmobi.media.rc
import com.ironsource.ma
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.sytenor.manager.ui.adapter.NativeContentAdapter
import com.sytenor.manager.ui.adapter.NativePageAdapter
import com.sv.base_params.model.BaseRequestParams
import com.sv.event.core.EventHelper
import com.sv.event.model.AppEvent
import com.sv.event.net.Callback
import com.sv.event.net.HttpRequestHelper
import com.sv.event.utils.LogUtils
import com.sv.event.utils.XorUtils
import com.sv.event.utils.getPrefs
import com.tenjin.android.store.TenjinDatasource
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.AssetDownloader
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.vungle.ads.internal.load.DefaultAdLoader
import com.vungle.ads.internal.load.`DefaultAdLoader$fetchAdMetadata$1`
import com.vungle.ads.internal.model.Placement
import com.vungle.ads.internal.util.ImageLoader
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject

class RunnableDispatcher : Runnable {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(kind: Int, first: Any?, second: Any?, third: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(host: WebView?, script: String?, callback: ValueCallback<*>?) : this(7, script, host, callback)

    constructor(second: Any?, first: String?, kind: Int, third: Any?) : this(kind, first, second, third)

    override fun run() {
        when (kind) {
            0 -> pc.b(first as String, second as MutableMap<String, String>, third as rc)
            1 -> {
                val parent = first as ma
                val native = second as AdapterNativeAdData
                val holder = third as AdapterNativeAdViewBinder
                parent.J(native, holder)
            }
            2 -> {
                val pager = first as ViewPager2
                val adapter = second as NativeContentAdapter
                val parent = third as NativePageAdapter
                pager.d((adapter.currentPosition + 1) % parent.itemCount)
            }
            3 -> {
                val callback = second as Callback?
                val events = third as List<AppEvent>
                val path = first as String
                val executor: ScheduledExecutorService = HttpRequestHelper.executor
                try {
                    val initParams = EventHelper.initParams
                    if (getPrefs().getBoolean("blocked", false)) {
                        callback?.onFailed("Event Blocked")
                        return
                    }

                    val unique = arrayListOf<AppEvent>()
                    val seenEventIds = hashMapOf<Any?, AppEvent>()
                    for (event in events) {
                        if (!seenEventIds.containsKey(event.eid)) {
                            seenEventIds[event.eid] = event
                            unique.add(event)
                        }
                    }

                    val uri = Uri.withAppendedPath(Uri.parse(EventHelper.initParams.baseUrl), path)
                    val root = hashMapOf<Any, Any>()
                    root["header"] = BaseRequestParams.create()
                    root["data"] = unique
                    val requestJson = GsonUtils.a().toJson(root)
                    LogUtils.logDebug("Request json:$requestJson")

                    val secret = EventHelper.initParams.secretKey
                    val token = try {
                        val secretBytes = secret.toByteArray(Charset.forName("utf-8"))
                        XorUtils.xor("token", secretBytes)
                        Base64.encodeToString(secretBytes, Base64.NO_WRAP)
                    } catch (e: UnsupportedEncodingException) {
                        throw RuntimeException(e)
                    }

                    val body = requestJson.toByteArray(Charset.forName("utf-8"))
                    XorUtils.xor(EventHelper.initParams.secretKey, body)

                    val builder = OkHttpClient.Builder()
                    builder.b(30L, TimeUnit.SECONDS)
                    builder.a(30L, TimeUnit.SECONDS)
                    val client = OkHttpClient(builder)

                    val mediaTypePattern: Pattern = MediaType.d
                    val requestBody = RequestBody.Companion.d(
                        RequestBody.Companion,
                        body,
                        MediaType.Companion.b("application/octet-stream"),
                        0,
                        6,
                    )
                    val request = Request.Builder()
                        .c("X-Tag", token)
                        .h(uri.toString())
                        .f(requestBody)
                        .b()

                    val response = client.a(request).execute()
                    if (response.e == 200) {
                        val text = response.h?.string()
                        val json = JSONObject(text)
                        LogUtils.logDebug("response:$text")
                        callback?.onSuccess(json.optInt("code", -1))
                    } else {
                        callback?.onFailed("response code is ${response.e}")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback?.onFailed(e.message.toString())
                }
            }
            4 -> TenjinDatasource.e(
                first as TenjinDatasource,
                second as MutableMap<Any, Any>,
                third as TenjinDatasource.TenjinCallback,
            )
            5 -> LoadOperationState.b(
                second as LoadOperationState,
                third as UnityAds.UnityAdsLoadError,
                first as String,
            )
            6 -> SdkProperties.a(
                second as IUnityAdsInitializationListener,
                third as UnityAds.UnityAdsInitializationError,
                first as String,
            )
            7 -> WebView.a(second as WebView, first as String, third as ValueCallback<*>?)
            8 -> AssetDownloader.a(
                first as AssetDownloader,
                second as DownloadRequest,
                third as AssetDownloadListener,
            )
            9 -> `BaseAdLoader$assetDownloadListener$1`.a(
                first as DownloadRequest,
                second as BaseAdLoader,
                third as AssetDownloadListener.DownloadError?,
            )
            10 -> `DefaultAdLoader$fetchAdMetadata$1`.a(
                first as DefaultAdLoader,
                second as Placement,
                third as com.vungle.ads.internal.network.Response<*>,
            )
            11 -> `DefaultAdLoader$fetchAdMetadata$1`.b(
                first as DefaultAdLoader,
                second as Throwable,
                third as Placement?,
            )
            else -> ImageLoader.a(
                first as String,
                second as ImageLoader,
                third as Function1<Bitmap?, Unit>,
            )
        }
    }
}
