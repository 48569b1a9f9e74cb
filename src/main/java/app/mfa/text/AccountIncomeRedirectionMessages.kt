/*
 * Supplies the texts shown for an account income redirection approval request, implementing
 * MfaMessages for its detail type. The title, decline text, approve and deny labels and the
 * approved message each come from a fixed string resource and never read the dto. Every other text
 * is forwarded to MfaMessageDefaults. As a result the subtitle and detail are empty strings, and
 * the rejected, completed, error, secondary, dismiss and cancelled messages are null.
 */
package app.mfa.text

import android.content.Context
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoAccountIncomeRedirectionDto
import app.mfa.text.MfaMessages.MfaMessageDefaults
import kotlin.Pair
import ui.R

class AccountIncomeRedirectionMessages(override val context: Context) :
    MfaMessages<MfaAoAccountIncomeRedirectionDto> {

    override fun getTitle(dto: MfaAoAccountIncomeRedirectionDto?): CharSequence {
        return resources.getString(R.string.mfa_title_account_income_redirection)
    }

    override fun getSubtitle(dto: MfaAoAccountIncomeRedirectionDto?): String {
        return MfaMessageDefaults.getEmptyDetail(this, dto)
    }

    override fun getActionLabels(
        dto: MfaAoAccountIncomeRedirectionDto?,
        labelOnly: Boolean
    ): Pair<CharSequence?, CharSequence?> {
        // The pair is built by calling back into this class: first its fixed approved message,
        // then its secondary message. Because getSecondaryMessage here returns null, the second
        // element is always null.
        return MfaMessageDefaults.getActionLabelPair(this, dto, labelOnly)
    }

    override fun getRejectedMessage(dto: MfaAoAccountIncomeRedirectionDto?): CharSequence? {
        return MfaMessageDefaults.getRejectedMessage(this, dto)
    }

    override fun getCompletedMessage(dto: MfaAoAccountIncomeRedirectionDto?): CharSequence? {
        return MfaMessageDefaults.getCompletedMessage(this, dto)
    }

    override fun getErrorMessage(dto: MfaAoAccountIncomeRedirectionDto?): CharSequence? {
        return MfaMessageDefaults.getErrorMessage(this, dto)
    }

    override fun getDeclineText(dto: MfaAoAccountIncomeRedirectionDto?): CharSequence {
        return resources.getString(R.string.mfa_declined_account_income_redirection)
    }

    override fun getApproveLabel(dto: MfaAoAccountIncomeRedirectionDto?): String {
        // Replaces the interface's hard-coded "Approve" default with a string resource;
        // getDenyLabel below does the same for "Deny".
        return resources.getString(R.string.mfa_cta_approve_election_update)
    }

    override fun getApprovedMessage(
        dto: MfaAoAccountIncomeRedirectionDto?,
        secondary: MfaAoAccountIncomeRedirectionDto?
    ): CharSequence {
        // The secondary argument is taken only to match the interface, and the message is the same
        // resource whatever either argument holds.
        return resources.getString(R.string.mfa_success_account_income_redirection)
    }

    override fun getDetail(dto: MfaAoAccountIncomeRedirectionDto?): String {
        return MfaMessageDefaults.getEmptyText(this, dto)
    }

    override fun getSecondaryMessage(dto: MfaAoAccountIncomeRedirectionDto?): CharSequence? {
        return MfaMessageDefaults.getSecondaryMessage(this, dto)
    }

    override fun getDenyLabel(dto: MfaAoAccountIncomeRedirectionDto?): String {
        return resources.getString(R.string.mfa_cta_deny_election_update)
    }

    override fun getDismissMessage(dto: MfaAoAccountIncomeRedirectionDto?): CharSequence? {
        return MfaMessageDefaults.getDismissMessage(this, dto)
    }

    override fun getCancelledMessage(dto: MfaAoAccountIncomeRedirectionDto?): CharSequence? {
        return MfaMessageDefaults.getCancelledMessage(this, dto)
    }
}
