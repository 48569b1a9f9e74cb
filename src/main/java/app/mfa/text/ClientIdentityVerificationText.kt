/*
 * Builds MFA prompt text for client identity verification from string resources. Only the title
 * depends on the request: it formats the staff first name into the landing title. The other
 * methods return fixed strings and ignore their arguments.
 */
package app.mfa.text

import android.content.Context
import app.res2.R
import com.valrevan.service.api.account.model.ClientIdentityVerificationDetailsDto

class ClientIdentityVerificationText(override val context: Context) : MfaMessages<ClientIdentityVerificationDetailsDto> {

    override fun getTitle(details: ClientIdentityVerificationDetailsDto?): CharSequence {
        // With no details or a null staff first name, the title is an empty string rather than a
        // message missing the name.
        val advisor = details?.staffFirstName
        if (advisor != null) {
            val message = resources.getString(R.string.mfa_title_client_identity_verification)
            val title = formatMessage(
                message,
                context,
                MfaTitleType.MFA_TITLE_LANDING,
                emptyList(),
                advisor)
            // A null result from formatMessage also falls back to the empty string, so the method
            // never returns null.
            if (title != null) {
                return title
            }
        }
        return ""
    }

    override fun getApprovedMessage(details: ClientIdentityVerificationDetailsDto?, outs: ClientIdentityVerificationDetailsDto?): CharSequence {
        return resources.getString(R.string.mfa_success_client_identity_verification)
    }

    override fun getApproveLabel(details: ClientIdentityVerificationDetailsDto?): String {
        return resources.getString(R.string.mfa_cta_approve_client_identity_verification)
    }

    override fun getDenyLabel(details: ClientIdentityVerificationDetailsDto?): String {
        return resources.getString(R.string.mfa_cta_decline_client_identity_verification)
    }

    override fun getDeclineText(details: ClientIdentityVerificationDetailsDto?): CharSequence {
        return resources.getString(R.string.mfa_decline_header_client_identity_verification)
    }
}
