/*
 * Checks the return to the foreground. It starts SplashActivity with action type and source type
 * 5, unless a permission request is flagged. A splash started that way must finish after its ad
 * time without opening another page. The tracker's static started count is reset first, because
 * activities from earlier tests in the same JVM raised it. The ad flag, the first-launch flag and
 * the notification permission are also set first.
 */
package com.sytenor.manager.utils

import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import com.sytenor.manager.ui.activity.AboutUsActivity
import com.sytenor.manager.ui.activity.SplashActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class SplashLifecycleTrackerTest {
    @Test
    fun returningToTheForegroundOpensTheFrontSplashUnlessAPermissionRequestIsUnderWay() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // activities of earlier tests in this JVM never stopped
        ReflectionHelpers.setStaticField(SplashLifecycleTracker::class.java, "startedCount", 0)
        SplashLifecycleTracker.isShowingFullScreenAd = false
        SPUtils.getInstance("").put("new_is_first_launch", false)
        app.grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // Launches from this page's own setup are cleared, so the next checks see only what
        // returning to the foreground starts.
        val page = Robolectric.buildActivity(AboutUsActivity::class.java).setup()
        app.clearNextStartedActivities()

        SplashLifecycleTracker.permissionRequesting = true
        // A full stop and restart counts as leaving the app and coming back; with the flag set,
        // nothing may start.
        page.pause().stop().restart().resume()
        assertNull(app.nextStartedActivity)

        SplashLifecycleTracker.permissionRequesting = false
        page.pause().stop().restart().resume()
        val intent = app.nextStartedActivity
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        assertEquals(5, intent.getIntExtra("new_action_type", 0))
        assertEquals(5, intent.getIntExtra("new_feature_from_type", 0))

        // the front splash shows its open ad and closes, opening no page
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // Seven seconds of main-looper time let the splash's timed steps run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertTrue(splash.isFinishing)
        assertNull(app.nextStartedActivity)
    }
}
