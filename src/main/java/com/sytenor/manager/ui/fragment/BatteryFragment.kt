/*
 * Renders battery details on a tool screen: each time BatteryStatusReceiver publishes a new
 * lastUpdate timestamp, handleUpdate reads the receiver's latest level, health, voltage,
 * temperature and status and rewrites the text views. The timestamp itself only triggers the
 * redraw and is never shown.
 */
package com.sytenor.manager.ui.fragment

import android.content.Context
import android.os.BatteryManager
import android.view.LayoutInflater
import com.sytenor.manager.R
import com.sytenor.manager.databinding.FragmentToolBatteryBinding
import com.sytenor.manager.receiver.BatteryStatusReceiver
import com.tortaDor.lib_base.base.BaseFragment
import com.tortaDor.lib_base.base.extension.observeLiveData

class BatteryFragment : BaseFragment<FragmentToolBatteryBinding>() {

  override fun initView() {
    observeLiveData(this, BatteryStatusReceiver.lastUpdate, ::handleUpdate)
  }

  private fun handleUpdate(value: Long) {

    // Skipped while the fragment has no context, so an update that arrives after detaching writes
    // nothing.
    context?.let {
      binding.capacityText.text = getString(R.string.txt_capacity) + " " + try {
        // Capacity is read through reflection on the internal PowerProfile class; any failure,
        // such as a missing class or method, yields 0.0 and shows "0mA", and a value like 4000.0
        // is truncated to "4000mA".
        val mPowerProfile =
          Class.forName("com.android.internal.os.PowerProfile").getConstructor(Context::class.java)
            .newInstance(context)
        Class.forName("com.android.internal.os.PowerProfile").getMethod("getBatteryCapacity")
          .invoke(mPowerProfile) as Double
      } catch (e: Exception) {
        e.printStackTrace()
        0.0
      }.toInt().toString() + "mA"

      binding.levelText.text = BatteryStatusReceiver.level.toString() + "%"

      binding.healthText.text = getString(R.string.txt_health) + " " + getString(
        when (BatteryStatusReceiver.health) {
          batteryHealthGood -> {
            R.string.txt_good
          }
          batteryHealthCold -> {
            R.string.txt_cold
          }
          batteryHealthOverHeat -> {
            R.string.txt_over_heat
          }
          batteryHealthDead -> {
            R.string.txt_dead
          }
          batteryHealthOverVoltage -> {
            R.string.txt_over_voltage
          }
          batteryHealthUnspecifiedFailure -> {
            R.string.txt_unspecified_failure
          }
          batteryHealthUnknown -> {
            R.string.txt_unknown
          }
          else -> R.string.txt_good
        }
      )

      binding.voltageText.text =
        getString(R.string.txt_voltage) + " " + BatteryStatusReceiver.voltage + "mV"

      binding.temperatureText.text =
        getString(R.string.txt_temperature) + " " + BatteryStatusReceiver.temperature + "°C"

      binding.chargeText.setText(
        if (BatteryStatusReceiver.status == batteryStatusCharging || BatteryStatusReceiver.status == BatteryManager.BATTERY_STATUS_FULL) {
          R.string.txt_charge
        } else {
          R.string.txt_discharge
        }
      )
    }
  }

  override val bindingInflater: (LayoutInflater) -> FragmentToolBatteryBinding
      get() = FragmentToolBatteryBinding::inflate

  companion object {

    private const val batteryStatusCharging = 2

    /**
     * Health codes 1 to 7 mirror BatteryManager's BATTERY_HEALTH constants, so the receiver's raw
     * health value can be compared against them directly.
     */
    private const val batteryHealthCold = 7

    private const val batteryHealthDead = 4

    private const val batteryHealthGood = 2

    private const val batteryHealthOverHeat = 3

    private const val batteryHealthOverVoltage = 5

    private const val batteryHealthUnknown = 1

    private const val batteryHealthUnspecifiedFailure = 6
  }
}
