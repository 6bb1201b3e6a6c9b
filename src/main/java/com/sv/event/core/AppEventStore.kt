/*
 * Caches events on internal storage as one Java-serialized list in the file Events. Reads consume
 * the cache: loadEvents returns the stored list and then overwrites the file with an empty one,
 * and storeFailedEvents loads, annotates, appends and rewrites the whole list. The two reading
 * methods are synchronized on the object so their load-and-rewrite steps do not interleave.
 */
package com.sv.event.core

import android.os.Bundle
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.Utils
import com.sv.event.model.AppEvent
import com.sv.event.utils.LogUtils
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * cache and load local app event
 */
object AppEventStore {
    fun saveEvents(appEvents: List<AppEvent>) {
        LogUtils.logDebug("saveEventsToDisk: $appEvents")

        var out: ObjectOutputStream? = null
        var fileOutputStream: BufferedOutputStream? = null
        try {
            FileUtils.createOrExistsFile(PathUtils.getInternalAppFilesPath() + File.separator + "Events")
            // Mode 0 replaces the file, so each save writes the full list rather than appending to
            // it.
            fileOutputStream = BufferedOutputStream(
                Utils.getApp().openFileOutput("Events", 0)
            )
            out = ObjectOutputStream(fileOutputStream)
            out.writeObject(appEvents)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fileOutputStream?.close()
                out?.close()
            } catch (ee: IOException) {
                ee.printStackTrace()
            }
        }
    }

    @Synchronized
    fun storeFailedEvents(failReason: String, appEvents: List<AppEvent>) {
        var listEvents = loadEvents()
        // An empty reason leaves events unchanged; otherwise each gets the reason and an error
        // count one higher, e.g. 2 becomes 3.
        if (failReason.isNotEmpty()) {
            for (event in appEvents) {
                val bundle = Bundle()
                bundle.putString("error_msg", failReason)
                bundle.putInt("error_count", event.getErrorCount() + 1)
                event.addData(bundle)
            }
        }
        listEvents.addAll(appEvents)
        saveEvents(listEvents)
    }

    @Synchronized
    fun loadEvents(): MutableList<AppEvent> {
        var appEvents = mutableListOf<AppEvent>()

        var buffer: BufferedInputStream? = null
        var input: ObjectInputStream? = null
        try {
            FileUtils.createOrExistsFile(PathUtils.getInternalAppFilesPath() + File.separator + "Events")
            buffer = BufferedInputStream(
                Utils.getApp().openFileInput("Events")
            )
            input = ObjectInputStream(buffer)
            // An empty or unreadable file throws here and is caught, leaving the empty list to be
            // returned.
            appEvents = input.readObject() as MutableList<AppEvent>
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                buffer?.close()
                input?.close()
            } catch (ee: IOException) {
                ee.printStackTrace()
            }
        }

        // Clears the cache after every load, whether the read succeeded or not.
        saveEvents(mutableListOf())
        return appEvents
    }
}
