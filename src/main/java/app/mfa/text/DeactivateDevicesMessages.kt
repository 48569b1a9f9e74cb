/*
 * Supplies fixed localized strings for the device-deactivation approval prompt. It implements
 * MfaMessages directly instead of extending BaseMfaMessageProvider. Every method ignores its
 * transaction argument, so a null transaction gives the same text as any other.
 */
package app.mfa.text

import android.content.Context
import app.res2.R
import com.valrevan.service.api.devicemanagement.model.DeactivateDevicesRequestDto

class DeactivateDevicesMessages(override val context: Context) : MfaMessages<DeactivateDevicesRequestDto> {

    override fun getTitle(transaction: DeactivateDevicesRequestDto?): String =
        resources.getString(R.string.mfa_title_deregister)

    override fun getApproveLabel(transaction: DeactivateDevicesRequestDto?): String =
        resources.getString(R.string.MfaDeactivateDevicesRequest_Approve)

    /**
     * The previous transaction is ignored as well, so the success text never varies.
     */
    override fun getApprovedMessage(transaction: DeactivateDevicesRequestDto?, previousTransaction: DeactivateDevicesRequestDto?): String =
        resources.getString(R.string.mfa_success_deregister)

    override fun getDenyLabel(transaction: DeactivateDevicesRequestDto?): String =
        resources.getString(R.string.MfaDeactivateDevicesRequest_Decline)

    override fun getDeclineText(transaction: DeactivateDevicesRequestDto?): String =
        resources.getString(R.string.MfaDeactivateDevicesRequest_Decline_Header)
}
