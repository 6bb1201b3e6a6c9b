package com.sv.event

import android.app.Application
import android.content.Context
import com.sv.event.core.EventHelper
import com.sv.event.model.InitParams
import com.sv.event.utils.StartTrackingCallback
import java.util.concurrent.atomic.AtomicBoolean

/**
 * analytics entry point
 */
object EventSdk {
    val initialized = AtomicBoolean(false)

    var context: Context? = null

    /**
     * baseUrl is where "app/e" is posted; secretKey XORs the upload body. Both are the app's settings.
     */
    fun init(application: Application, baseUrl: String, secretKey: String) {
        context = application
        EventHelper.params = InitParams(baseUrl, secretKey)
        application.registerActivityLifecycleCallbacks(StartTrackingCallback())
        initialized.set(true)
    }
}
