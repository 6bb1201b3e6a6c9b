/*
 * Acts as a pass-through for notification and popup taps. It cancels the job and the notification
 * tied to the tapped id, then logs an event named after the source with a type code derived from
 * the action. It then forwards both extras to SplashActivity and closes itself. The extras it
 * reads are the ones its createIntent writes.
 */
package com.sytenor.manager.ui.activity

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import com.sytenor.manager.FileApp
import com.sytenor.manager.databinding.ActivityTransferBinding
import com.sytenor.manager.ext.getNewActionType
import com.sytenor.manager.ext.getNewFeatureFromType
import com.sytenor.manager.utils.EventUtils
import com.tortaDor.lib_base.base.BaseActivity

class TransferActivity : BaseActivity<ActivityTransferBinding>() {
    override val bindingInflater: (LayoutInflater) -> ActivityTransferBinding
        get() = ActivityTransferBinding::inflate

    override fun initView() {
        // Defaults to -1 when the extra is missing, and the cancel calls below then run with -1.
        val notificationId = this.intent.getIntExtra("new_notification_id", -1)
        println()
        // Stops the job registered for this notification id, if there is one.
        if (FileApp.registry.containsKey(notificationId)) {
            val job = FileApp.registry[notificationId]
            job?.cancel()
        }
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(notificationId)

        // The event name comes from the source; sources outside 0..6 fall to the else branch.
        val event = when (this.intent.getNewFeatureFromType()) {
            0 -> "main"
            1 -> "noticebar_click"
            2 -> "toppop_click"
            3 -> "unlockpop_click"
            4 -> "chargepop_click"
            5 -> "front"
            6 -> "noticepop_click"
            else -> {
                ""
            }
        }
        val actionType = this@TransferActivity.intent.getNewActionType()
        val fromType = this@TransferActivity.intent.getNewFeatureFromType()
        var intent: Intent? = SplashActivity.createIntent(actionType, this@TransferActivity, fromType)
        // Maps the action to the logged type code, e.g. action 6 logs 5, while action 3 or any
        // unlisted action logs 1; only action 7 also drops the forward intent.
        val type = when (actionType) {
            1 -> {
                2 // ram
            }
            0 -> {
                4
            }
            6 -> {
                5
            }
            7 -> {
                // no page is opened for this action
                intent = null
                6
            }
            2 -> {
                3 // battery
            }
            3 -> {
                1
            }
            else -> {
                1
            }
        }
        EventUtils.logEvent(bundleOf("type" to type), event)
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing SplashActivity instance in
        // its task before this intent is delivered.
        intent?.apply {
            setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            startActivity(this)
        }

        // Finishes in every case, whether or not a page was forwarded.
        finish()
    }

    companion object {
        fun createIntent(
            context: Context,
            actionType: Int,
            fromType: Int,
            notificationId: Int
        ): Intent {
            return Intent(context, TransferActivity::class.java)
                .putExtra("new_feature_from_type", fromType)
                .putExtra("new_action_type", actionType)
                .putExtra("new_notification_id", notificationId)
        }
    }
}
