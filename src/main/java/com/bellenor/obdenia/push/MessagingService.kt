/*
 * Receives each refreshed messaging token and only passes it to the superclass.
 */
package com.bellenor.obdenia.push

import com.google.firebase.messaging.FirebaseMessagingService

class MessagingService : FirebaseMessagingService() {
	override fun onNewToken(token: String) {
		super.onNewToken(token)
	}
}
