/*
 * Drives the event SDK end to end under Robolectric. Events are queued on AppEventQueue's
 * executor, a flush is forced by running the flush job directly, and the upload is caught by a
 * MockWebServer whose body is XORed with the secret and whose X-Tag header carries "token" XORed
 * with the secret, in Base64. The queue and tracker keep static state across tests, so setUp
 * zeroes the resumed count and tearDown cancels pending timers and swaps in an empty event
 * collection.
 */
package com.sv.event

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.blankj.utilcode.util.Utils
import com.sv.base_params.utils.ParamsTask
import com.sv.event.core.AppEventQueue
import com.sv.event.core.EventHelper
import com.sv.event.model.AppEvent
import com.sv.event.model.AppEventCollection
import com.sv.event.model.InitParams
import com.sv.event.net.HttpRequestHelper
import com.sv.event.utils.ActivityLifecycleTracker
import java.io.File
import java.util.Base64
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EventSdkTest {
    private val secret = "s3cret"
    private val server = MockWebServer()
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        server.start()
        // the app (FileApp) has already run EventSdk.init at boot: point it at this test's server
        EventHelper.params = InitParams(server.url("/").toString(), secret)
        // activities of earlier tests in this sandbox may still count as resumed
        ActivityLifecycleTracker.resumedActivityCount.set(0)
    }

    @After
    fun tearDown() {
        // cancel(false) stops a pending flush without interrupting one already running; the new
        // collection keeps this test's events out of the next test.
        AppEventQueue.flushFuture?.cancel(false)
        AppEventQueue.flushFuture = null
        AppEventQueue.eventCollection = AppEventCollection()
        ActivityLifecycleTracker.flushFuture?.cancel(false)
        server.shutdown()
    }

    /**
     * Submitting an empty task and waiting on it returns once every task submitted earlier has
     * run, on an executor that runs tasks one at a time in order.
     */
    private fun ExecutorService.drain() = submit {}.get()

    /**
     * Byte i is XORed with key character i mod key length, so a 5-character key repeats every 5
     * bytes; XORing twice with the same key restores the data, which is how the body is read back
     * below.
     */
    private fun xor(key: String, data: ByteArray) =
        data.mapIndexed { i, b -> (b.toInt() xor key[i % key.length].code).toByte() }.toByteArray()

    private fun addEvent(name: String): AppEvent {
        val event = AppEvent()
        event.event = name
        event.setData(Bundle().apply { putString("from", "test") })
        AppEventQueue.addEvent(event)
        // Waiting for the queue's executor means the event has been added and its flush timer set
        // before flushNow reads flushFuture.
        AppEventQueue.executor.drain()
        return event
    }

    /** Runs the pending flush timer's job now. */
    private fun flushNow(): JSONObject {
        // Cancelling first keeps the timer from sending a second upload for which the server has
        // no response queued.
        AppEventQueue.flushFuture!!.cancel(false)
        AppEventQueue.executor.submit(ParamsTask(3)).get()
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        // Lets the response be handled (success, or the failed events kept) before the caller
        // checks the Events file or flushes again.
        HttpRequestHelper.executor.drain()
        assertEquals("/app/e", request.path)
        assertEquals(Base64.getEncoder().encodeToString(xor("token", secret.toByteArray())), request.getHeader("X-Tag"))
        // The body is decoded with the same repeating XOR, keyed by the secret, and parsed as
        // JSON.
        return JSONObject(String(xor(secret, request.body.readByteArray())))
    }

    @Test
    fun queuedEventIsUploadedXoredWithItsTag() {
        // Exactly one response is queued, for the single upload flushNow expects.
        server.enqueue(MockResponse().setBody("{\"code\":0}"))
        val event = addEvent("open_file")

        val sent = flushNow()

        assertEquals(app.packageName, sent.getJSONObject("header").getString("app"))
        val uploaded = sent.getJSONArray("data").getJSONObject(0)
        assertEquals(event.eid, uploaded.getString("eid"))
        assertEquals("open_file", uploaded.getString("event"))
        assertEquals("test", JSONObject(uploaded.getString("data")).getString("from"))
    }

    @Test
    fun failedUploadIsKeptInEventsFileAndSentByNextFlush() {
        // Responses are served in order: the first flush gets the 500, the second gets success.
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setBody("{\"code\":0}"))
        val event = addEvent("clean")
        flushNow()
        // After the failed upload the event has been written to the "Events" file in filesDir.
        assertTrue(File(app.filesDir, "Events").length() > 0)

        addEvent("other")
        val resent = flushNow().getJSONArray("data")

        // The retried event is found by eid; its data must now carry error_count 1 and the 500's
        // message, and it travels in the second upload together with "other", 2 entries in all.
        val retried = (0 until resent.length()).map { resent.getJSONObject(it) }.single { it.getString("eid") == event.eid }
        val data = JSONObject(retried.getString("data"))
        assertEquals(1, data.getInt("error_count"))
        assertEquals("response code is 500", data.getString("error_msg"))
        assertEquals(2, resent.length())
    }

    @Test
    fun sessionStartAndEndAreLogged() {
        // setup() takes the activity through resume and pause() pauses it, which must log the
        // session start and leave the session end scheduled in the tracker's flushFuture.
        Robolectric.buildActivity(Activity::class.java).setup().pause()
        ActivityLifecycleTracker.executor.drain()
        val sessionEnd = ActivityLifecycleTracker.flushFuture
        assertNotNull(sessionEnd)

        sessionEnd!!.cancel(false)
        // Runs ParamsTask(5) right away in place of the cancelled timer, then drains the queue so
        // both session events sit in the collection.
        ActivityLifecycleTracker.executor.submit(ParamsTask(5)).get()
        AppEventQueue.executor.drain()

        val events = AppEventQueue.eventCollection.events
        assertEquals(listOf("SessionStart", "SessionEnd"), events.map { it.event })
        val (start, end) = events.map { JSONObject(it.data) }
        assertEquals(start.getString("session_id"), end.getString("session_id"))
        assertEquals("Activity", end.getString("screen_name"))
        // Both session events share a session_id, the end names the screen "Activity", and each
        // has cat 1.
        assertTrue(events.all { it.cat == 1 })
    }
}
