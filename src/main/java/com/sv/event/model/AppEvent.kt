/*
 * Holds one analytics event: a random id, the creation time in milliseconds, a category, an event
 * name, a debug flag and a JSON text payload. The payload can be changed only through setData,
 * which replaces it with a new JSON object built from a Bundle, and addData, which merges more
 * Bundle entries into it. Call setData first, since addData and getErrorCount both need data to
 * already parse as a JSON object.
 */
package com.sv.event.model

import android.os.Bundle
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable
import java.util.HashMap
import java.util.UUID

class AppEvent : Serializable {
    var eid: String
    var ts: Long
    var cat = 0
    var event: String? = null
    /**
     * Java callers see this property as getDbg/setDbg rather than the default names, and it starts
     * as true.
     */
    @get:JvmName("getDbg")
    @set:JvmName("setDbg")
    var isDebug: Boolean
    var data: String
        private set


    init {
        eid = UUID.randomUUID().toString()
        ts = System.currentTimeMillis()
        isDebug = true
        data = ""
    }

    /**
     * Each value goes through JSONObject.wrap, so arrays, collections and maps become JSON arrays
     * and objects. A value that wrap cannot convert comes back null, and putting null removes the
     * key rather than storing it. A key whose put throws is skipped without a message.
     */
    private fun convertBundleToJson(bundle: Bundle): String {
        val json = JSONObject()
        val keys = bundle.keySet()
        for (key in keys) {
            try {
                json.put(key, JSONObject.wrap(bundle[key]))
            } catch (e: JSONException) {
            }
        }
        return json.toString()
    }

    private fun bundle2Map(bundle: Bundle): Map<String, Any> {
        val m = HashMap<String, Any>()
        val keys = bundle.keySet()
        for (key in keys) {
            val v = bundle.get(key) ?: Any()
            // 跳过复杂类型
            if (isObjectOrObjectArray(v)) {
                continue
            }
            m[key] = v
        }
        return m
    }

    private fun isObjectOrObjectArray(obj: Any): Boolean {
        when (obj) {
            is Boolean -> return false
            is Number -> return false
            is String -> return false
            is Array<*> -> {
                if (obj.isEmpty()) return true
                return when (obj[0]) {
                    // obj数组不为空时, 通过第一个元素判断是否为Boolean/Number/String
                    is Boolean -> false
                    is Number -> false
                    is String -> false
                    else -> true
                }
            }
        }

        return true
    }

    /**
     * Returns the integer under "error_count", or 0 when the key is missing or not numeric. It
     * also returns 0 when data does not parse as a JSON object; in that case the stack trace is
     * printed.
     */
    fun getErrorCount(): Int {
        try {
            val json = JSONObject(data)
            return json.optInt("error_count", 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0

    }

    /**
     * Parses the current data, puts each Bundle value in as is (a repeated key overwrites the old
     * one), then writes the result back. If parsing fails, data stays unchanged.
     */
    fun addData(bundle: Bundle) {
        try {
            val json = JSONObject(data)
            val keys = bundle.keySet()
            for (key in keys) {
                json.put(key, bundle[key])
            }
            data = json.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setData(bundle: Bundle) {
        data = convertBundleToJson(bundle)
    }

    override fun toString(): String {
        return "AppEvent(eid='$eid', ts=$ts, cat=$cat, event=$event, isDebug=$isDebug, data='$data')"
    }


}
