/*
 * Returns fixed MFA prompt text for a password change, with each value read from string resources.
 * The details and outs arguments are never read, so the result does not depend on the request and
 * a null one is accepted.
 */
package app.mfa.text

import android.content.Context
import app.res2.R
import com.valrevan.service.api.user.model.ChangePasswordMfaDetailsDto

class ChangePasswordMfaText(override val context: Context) : MfaMessages<ChangePasswordMfaDetailsDto> {

    override fun getTitle(details: ChangePasswordMfaDetailsDto?): String {
        return resources.getString(R.string.mfa_title_change_password)
    }

    override fun getApprovedMessage(details: ChangePasswordMfaDetailsDto?, outs: ChangePasswordMfaDetailsDto?): String {
        return resources.getString(R.string.mfa_success_header_change_password)
    }

    override fun getApproveLabel(details: ChangePasswordMfaDetailsDto?): String {
        // The approve and decline labels use the change wording rather than password-specific
        // strings.
        return resources.getString(R.string.mfa_cta_approve_change)
    }

    override fun getDenyLabel(details: ChangePasswordMfaDetailsDto?): String {
        return resources.getString(R.string.mfa_cta_decline_change)
    }

    override fun getDeclineText(details: ChangePasswordMfaDetailsDto?): String {
        return resources.getString(R.string.mfa_decline_header_change_password)
    }
}
