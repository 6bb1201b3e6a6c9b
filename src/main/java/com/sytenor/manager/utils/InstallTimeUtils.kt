/*
 * Stores a first-seen timestamp in a persisted Preference and tells whether today is a different
 * calendar day from it. The timestamp is written on the first call to getInstallTime2, not at
 * actual install, so isDifferentDayFromInstall returns false the first time it is called.
 */
package com.sytenor.manager.utils

import com.tortaDor.lib_base.base.utils.persistence.Preference
import java.util.Calendar

object InstallTimeUtils {
    private var installTime: Long by Preference("new_user_install_time", 0L)

    /**
     * Any change of calendar day counts: a first use at 23:50 and a check at 00:10 the next day
     * give true after only 20 minutes.
     */
    fun isDifferentDayFromInstall(): Boolean {
        val timeInMillis = getInstallTime2()
        if (timeInMillis != 0L) {
            val instance: Calendar = Calendar.getInstance()
            val instance2: Calendar = Calendar.getInstance()
            instance2.setTimeInMillis(timeInMillis)
            // Both are compared in the default time zone.
            if (instance.get(Calendar.YEAR) != instance2.get(Calendar.YEAR) || instance.get(Calendar.DAY_OF_YEAR) - instance2.get(
                    Calendar.DAY_OF_YEAR
                ) != 0
            ) {
                return true
            }
        }
        return false
    }

    fun getInstallTime2(): Long {
        // 0 is the Preference default and marks "not yet recorded"; the current time is saved once
        // and then returned unchanged.
        if (installTime == 0L) {
            installTime = System.currentTimeMillis()
            return installTime
        }
        return installTime
    }
}
