/*
 * Response model where every field has a default, so NotificationList() gives an empty, token-less
 * list stamped at construction.
 */
package au.com.valrevan.repository.notification.model

import app.payment2.ResponseModel

data class NotificationList(
        val pushNotificationList: List<PushNotification> = emptyList(),
        val pagingToken: String? = null,
        override var timeReceived: Long = ResponseModel.now()
) : ResponseModel()
