/*
 * Receives refreshed push-messaging tokens and only hands them on to the base service.
 */
package com.cyvatro.rabex.util

import com.google.firebase.messaging.FirebaseMessagingService

class RabexFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }
}
