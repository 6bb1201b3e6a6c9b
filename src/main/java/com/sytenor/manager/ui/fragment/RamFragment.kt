/*
 * Shows device RAM usage as a percentage, a used/total size string and a progress bar, refreshed
 * repeatedly while the fragment's view exists. initView starts a loop in the view lifecycle scope
 * that calls updateView every 500 ms. updateView reads ActivityManager memory figures on the IO
 * dispatcher, then writes the results to the binding's views back on the calling (main)
 * dispatcher.
 */
package com.sytenor.manager.ui.fragment

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.sytenor.manager.databinding.FragmentRamBinding
import com.sytenor.manager.utils.SafeConvertUtils
import com.tortaDor.lib_base.base.BaseFragment
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RamFragment : BaseFragment<FragmentRamBinding>() {
    override val bindingInflater: (LayoutInflater) -> FragmentRamBinding
        get() = FragmentRamBinding::inflate

    override fun initView() {
        // Polls every 500 ms while this view lives; a recreated view starts its own loop.
        viewLifecycleOwner.lifecycleScope.launch {
            while (true) {
                updateView()
                delay(500)
            }
        }
    }

    private suspend fun updateView() {
        // A detached fragment has no context, so this tick is skipped but the loop keeps running.
        val ctx = context ?: return
        val activityManager = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        val memoryInfo = ActivityManager.MemoryInfo()

        val totalRam = withContext(Dispatchers.IO) {
            activityManager.getMemoryInfo(memoryInfo)
            memoryInfo.totalMem
        }

        // Both blocks fill the same memoryInfo object; availRam comes from a second, later
        // snapshot.
        val availRam = withContext(Dispatchers.IO) {
            try {
                activityManager.getMemoryInfo(memoryInfo)
                memoryInfo.availMem
            } catch (e: IOException) {
                e.printStackTrace()
                0L
            }
        }

        // Fall back to 10% of the total when the used amount is not positive
        val interval = (totalRam - availRam).let { if (it > 0) it else (totalRam * 0.1).toLong() }

        try {
            // Integer division truncates: total 8 GiB and 3 GiB available give used 5 GiB, so 500
            // / 8 = 62%. A zero total throws ArithmeticException, caught below.
            val progress = (100 * interval / totalRam).toInt()
            binding.tvPercent.text = "${progress}%"
            binding.tvMemory.text =
                "${SafeConvertUtils.formatByteSize(2, interval)}/${
                    SafeConvertUtils.formatByteSize(2, totalRam)
                }"
            binding.pbPercent.run {
                when {
                    // The animated setProgress overload exists only from API 24 (N).
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                        setProgress(progress, true)
                    }

                    else -> setProgress(progress)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
