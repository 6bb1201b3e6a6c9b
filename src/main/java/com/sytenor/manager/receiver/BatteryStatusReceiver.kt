/*
 * Copies battery extras from each received intent into shared companion fields, then stamps
 * lastUpdate so LiveData observers know to reread them.
 */
package com.sytenor.manager.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import androidx.lifecycle.MutableLiveData

class BatteryStatusReceiver : BroadcastReceiver() {

    /**
     * The fields are plain vars with no locking; lastUpdate is written last, after all the others.
     */
    companion object {
        val lastUpdate = MutableLiveData<Long>()
        var plugged = 10
        var voltage = 10
        var temperature = 40
        var level = 40
        var status = 10
        var health = 10
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val scale = intent?.extras?.getInt(BatteryManager.EXTRA_SCALE)

        // 状态 充电/满电
        status = intent?.extras?.getInt(BatteryManager.EXTRA_STATUS) ?: 0
        voltage = intent?.extras?.getInt(BatteryManager.EXTRA_VOLTAGE) ?: 0
        level = intent?.extras?.getInt(BatteryManager.EXTRA_LEVEL) ?: 0
        plugged = intent?.extras?.getInt(BatteryManager.EXTRA_PLUGGED) ?: 0
        // A missing extra or null intent yields 0 for each field; temperature arrives in tenths of
        // a degree, so 352 becomes 35 by integer division.
        health = intent?.extras?.getInt(BatteryManager.EXTRA_HEALTH) ?: 0
        // 温度 单位/°C
        temperature = (intent?.extras?.getInt(BatteryManager.EXTRA_TEMPERATURE) ?: 0) / 10
        lastUpdate.value = System.currentTimeMillis()
    }
}
