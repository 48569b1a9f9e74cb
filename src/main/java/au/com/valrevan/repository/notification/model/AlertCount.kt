/*
 * Response carrying the unseen alert count, timestamped by ResponseModel.currentTime() at
 * construction unless given.
 */
package au.com.valrevan.repository.notification.model

import app.payment2.ResponseModel

data class AlertCount(
    val unseenAlerts: Long,
    override var timeReceived: Long = ResponseModel.currentTime()
) : ResponseModel()
