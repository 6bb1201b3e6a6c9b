package com.sytenor.manager

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sv.base_params.utils.SpUtils
import java.io.File
import java.time.Duration
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// What the tests do as the device and its user: run the main looper, open an activity, read the screen.

fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

fun <T : Activity> start(type: Class<T>, intent: Intent): T =
    Robolectric.buildActivity(type, intent).setup().get().also { idle() }

fun views(root: View): List<View> =
    listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

fun texts(root: View) = views(root).filterIsInstance<TextView>().map { it.text.toString() }

/** Stores the stand-in server's config (stubs/server/config.json) as the SDK's config request would. */
fun storeStandInConfig() = JSONObject(File("stubs/server/config.json").readText()).getJSONArray("data").let {
    for (i in 0 until it.length()) {
        val entry = it.getJSONObject(i)
        SpUtils.putString("pref_" + entry.getString("config_key"), entry.getString("config_value"))
    }
}
