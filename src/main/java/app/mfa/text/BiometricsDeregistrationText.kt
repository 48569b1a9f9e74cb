/*
 * Returns fixed MFA prompt text for biometrics deregistration, with each value read from string
 * resources. No method reads the payload or the outs argument. The text is therefore the same for
 * every request, including a null one, and the methods can be called in any order.
 */
package app.mfa.text

import android.content.Context
import app.res2.R
import com.valrevan.service.api.mfa.model.dravotro.BiometricsDeregistrationRequestPayload

class BiometricsDeregistrationText(override val context: Context) : MfaMessages<BiometricsDeregistrationRequestPayload> {

    override fun getTitle(details: BiometricsDeregistrationRequestPayload?): String {
        return resources.getString(R.string.mfa_title_biometrics_deregistration)
    }

    /**
     * Unlike the super payment texts, the success header is plain text with nothing formatted into
     * it.
     */
    override fun getApprovedMessage(details: BiometricsDeregistrationRequestPayload?, outs: BiometricsDeregistrationRequestPayload?): String {
        return resources.getString(R.string.mfa_biometrics_deregistration_success_header)
    }

    override fun getApproveLabel(details: BiometricsDeregistrationRequestPayload?): String {
        return resources.getString(R.string.mfa_cta_approve_biometrics_deregistration)
    }

    override fun getDenyLabel(details: BiometricsDeregistrationRequestPayload?): String {
        return resources.getString(R.string.mfa_cta_decline_biometrics_deregistration)
    }

    override fun getDeclineText(details: BiometricsDeregistrationRequestPayload?): String {
        return resources.getString(R.string.mfa_decline_header_biometrics_deregistration)
    }
}
