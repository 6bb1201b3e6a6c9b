/*
 * Receives Firebase Cloud Messaging pushes and, for each one, formats a string naming the sender.
 * The companion holds a constant flag of zero.
 */
package com.sytenor.manager.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class AliveMessageService : FirebaseMessagingService() {

  override fun onMessageReceived(message: RemoteMessage) {
    val msg = "AliveMessageService onMessageReceived from ${message.from}"
  }

  companion object {

    val initialFlag = 0
  }
}
