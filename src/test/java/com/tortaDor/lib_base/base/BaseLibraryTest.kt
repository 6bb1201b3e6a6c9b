/*
 * Tests the base library. BaseActivity puts its binding root in the content view and calls
 * initView, initEvent and initData in that order. BaseSplashActivity reaches navigateNext once the
 * main looper is idled. Preference delegates keep values across instances. The test subclasses
 * record calls in place of real work.
 */
package com.tortaDor.lib_base.base

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.tortaDor.lib_base.base.utils.persistence.Preference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseLibraryTest {

    /**
     * A binding over a given FrameLayout, so no layout file is inflated.
     */
    class FrameBinding(private val root: FrameLayout) : ViewBinding {
        override fun getRoot(): View = root
    }

    class HookActivity : BaseActivity<FrameBinding>() {
        val hooks = mutableListOf<String>()

        /**
         * Each read returns a lambda that builds a fresh FrameLayout from the inflater's context.
         */
        override val bindingInflater: (LayoutInflater) -> FrameBinding
            get() = { FrameBinding(FrameLayout(it.context)) }

        override fun initView() { hooks += "view" }
        override fun initEvent() { hooks += "event" }
        override fun initData() { hooks += "data" }

        fun root() = binding.root
    }

    class SplashHookActivity : BaseSplashActivity<FrameBinding>() {
        var navigated = false

        override val bindingInflater: (LayoutInflater) -> FrameBinding
            get() = { FrameBinding(FrameLayout(it.context)) }

        /**
         * showAd does nothing, so navigateNext can only be reached through the splash's own flow.
         */
        override fun showAd() {}
        override fun navigateNext() { navigated = true }
    }

    /**
     * Each instance reads and writes by key, so separate instances see the same stored values.
     */
    class Settings {
        var firstLaunch by Preference("first_launch", true)
        val nickname by Preference<String?>("nickname", null)
    }

    @Test
    fun activityShowsItsBindingRootAndRunsItsHooks() {
        val activity = Robolectric.buildActivity(HookActivity::class.java).setup().get()

        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        assertSame(activity.root(), content.getChildAt(0))
        assertEquals(listOf("view", "event", "data"), activity.hooks)
    }

    @Test
    fun splashStartsItsTimerAndNavigatesNext() {
        val activity = Robolectric.buildActivity(SplashHookActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.navigated)
    }

    @Test
    fun preferenceValueReadsBackInANewInstance() {
        assertEquals(true, Settings().firstLaunch)
        // Written through one instance and read through another, so the value must come from
        // storage, not the object.
        Settings().firstLaunch = false
        assertEquals(false, Settings().firstLaunch)
        // The test expects a nullable String with a null default to read back as an empty string,
        // not null.
        assertEquals("", Settings().nickname)
    }
}
