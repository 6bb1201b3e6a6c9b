/*
 * Abstract base for popup windows tied to a ViewBinding type. It observes a lifecycle and is typed
 * as a PopWindowDao.
 */
package com.tortaDor.lib_base.base.window

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.tortaDor.lib_base.base.window.dao.PopWindowDao

abstract class BasePopUpWindow<VB : ViewBinding> : DefaultLifecycleObserver, PopWindowDao {
    /**
     * The six overrides only call the defaults, which do nothing, so subclasses can override any
     * callback without side effects from this base.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }


}
