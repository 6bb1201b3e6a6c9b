package com.sytenor.manager

import com.sv.base_params.utils.ConfigHelper

/**
 * The remote switch of the notification bar, the recall notifications and the pop-ups; on unless
 * the config turns "app_switch" off.
 */
object AppSwitchConfig {
    fun isEnabled(): Boolean = ConfigHelper.getDefaultConfig().optBoolean("app_switch", true)
}
