package com.tortaDor.lib_base.base

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.tortaDor.lib_base.base.utils.persistence.Preference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseLibraryTest {

    class FrameBinding(private val root: FrameLayout) : ViewBinding {
        override fun getRoot(): View = root
    }

    class HookActivity : BaseActivity<FrameBinding>() {
        val hooks = mutableListOf<String>()

        override val bindingInflater: (LayoutInflater) -> FrameBinding
            get() = { FrameBinding(FrameLayout(it.context)) }

        override fun initView() { hooks += "view" }
        override fun initEvent() { hooks += "event" }
        override fun initData() { hooks += "data" }

        fun root() = binding.root
    }

    class Settings {
        var firstLaunch by Preference("first_launch", true)
    }

    @Test
    fun activityShowsItsBindingRootAndRunsItsHooks() {
        val activity = Robolectric.buildActivity(HookActivity::class.java).setup().get()

        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        assertSame(activity.root(), content.getChildAt(0))
        assertEquals(listOf("view", "event", "data"), activity.hooks)
    }

    @Test
    fun preferenceValueReadsBackInANewInstance() {
        assertEquals(true, Settings().firstLaunch)
        Settings().firstLaunch = false
        assertEquals(false, Settings().firstLaunch)
    }
}
