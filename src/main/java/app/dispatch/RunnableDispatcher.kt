/*
 * Runs a queued task in which only kind 3 does work: it uploads a deduplicated batch of events as
 * one POST to the base URL plus path and tells an optional Callback the outcome. The batch is
 * wrapped with header parameters, serialized by Gson and passed through XorUtils with the secret
 * key before sending. execute() blocks the running thread until a response arrives or a 30 second
 * timeout expires.
 */
package app.dispatch

import android.net.Uri
import android.util.Base64
import com.blankj.utilcode.util.GsonUtils
import com.sv.base_params.model.BaseRequestParams
import com.sv.event.core.EventHelper
import com.sv.event.model.AppEvent
import com.sv.event.net.Callback
import com.sv.event.utils.LogUtils
import com.sv.event.utils.XorUtils
import com.sv.event.utils.getPrefs
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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

    /**
     * Holds the same fields with the arguments in a different order, and first must be a String
     * for kind 3.
     */
    constructor(second: Any?, first: String?, kind: Int, third: Any?) : this(kind, first, second, third)

    override fun run() {
        // Any kind other than 3 returns without doing anything.
        when (kind) {
            3 -> {
                val callback = second as Callback?
                val events = third as List<AppEvent>
                val path = first as String
                try {
                    // A stored blocked flag stops the upload before any network work, and it
                    // counts as false when never set.
                    if (getPrefs().getBoolean("blocked", false)) {
                        callback?.onFailed("Event Blocked")
                        return
                    }

                    // Keeps the first event for each eid in original order, so eids a, b, a upload
                    // as a, b, and because a null eid is a valid key, one null-eid event survives.
                    val unique = arrayListOf<AppEvent>()
                    val seenEventIds = hashMapOf<Any?, AppEvent>()
                    for (event in events) {
                        if (!seenEventIds.containsKey(event.eid)) {
                            seenEventIds[event.eid] = event
                            unique.add(event)
                        }
                    }

                    val uri = Uri.withAppendedPath(Uri.parse(EventHelper.params.baseUrl), path)
                    val root = hashMapOf<Any, Any>()
                    root["header"] = BaseRequestParams.buildRequestParams()
                    root["data"] = unique
                    val requestJson = GsonUtils.getGson().toJson(root)
                    LogUtils.logDebug("Request json:$requestJson")

                    val secret = EventHelper.params.secretKey
                    // The X-Tag header is the Base64 of the secret key's UTF-8 bytes after
                    // XorUtils.xor has been called on them with "token", and NO_WRAP keeps the
                    // value on one line as a header needs.
                    val token = try {
                        val secretBytes = secret.toByteArray(Charset.forName("utf-8"))
                        XorUtils.xor("token", secretBytes)
                        Base64.encodeToString(secretBytes, Base64.NO_WRAP)
                    } catch (e: UnsupportedEncodingException) {
                        throw RuntimeException(e)
                    }

                    val body = requestJson.toByteArray(Charset.forName("utf-8"))
                    XorUtils.xor(EventHelper.params.secretKey, body)

                    val builder = OkHttpClient.Builder()
                    builder.connectTimeout(30L, TimeUnit.SECONDS)
                    builder.readTimeout(30L, TimeUnit.SECONDS)
                    val client = builder.build()

                    val requestBody = body.toRequestBody("application/octet-stream".toMediaType())
                    val request = Request.Builder()
                        .header("X-Tag", token)
                        .url(uri.toString())
                        .post(requestBody)
                        .build()

                    val response = client.newCall(request).execute()
                    // Only status 200 counts as delivered, its body must parse as a JSON object,
                    // and a missing code field is passed on as -1.
                    if (response.code == 200) {
                        val text = response.body?.string()
                        val json = JSONObject(text)
                        LogUtils.logDebug("response:$text")
                        callback?.onSuccess(json.optInt("code", -1))
                    } else {
                        // Closing releases the connection because the body is not read on this
                        // path.
                        response.close()
                        callback?.onFailed("response code is ${response.code}")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback?.onFailed(e.message.toString())
                }
            }
        }
    }
}
