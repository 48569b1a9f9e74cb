/*
 * Response holding per-account settings, empty by default; timeReceived defaults to
 * ResponseModel.currentTime() evaluated when each instance is constructed.
 */
package au.com.valrevan.repository.notification.model

import app.payment2.ResponseModel

data class AccountNotificationSettingsList(
    val accountSettings: List<AccountSetting> = emptyList(),
    override var timeReceived: Long = ResponseModel.currentTime()
) : ResponseModel()
