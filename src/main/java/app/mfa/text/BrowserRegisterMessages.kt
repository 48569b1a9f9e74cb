/*
 * Supplies the texts for a request to register a browser, implementing MfaMessages for
 * BrowserRegisterRequestDetails. Four flags passed at construction pick which success message
 * getApprovedMessage returns, and no other method reads them. The title, decline text and both
 * button labels are fixed resources. The remaining texts come from MfaMessageDefaults, giving an
 * empty subtitle and detail and null for the other messages.
 */
package app.mfa.text

import android.content.Context
import au.com.valrevan.repository.mfa.model.BrowserRegisterRequestDetails
import app.mfa.text.MfaMessages.MfaMessageDefaults
import kotlin.Pair
import ui.R

/**
 * The flags are vals fixed for the object's lifetime, so a different registration state requires a
 * new instance.
 */
class BrowserRegisterMessages(
    override val context: Context,
    private val isAdvisor: Boolean,
    private val isSelfService: Boolean,
    private val isFirstTime: Boolean,
    private val isRegistrationComplete: Boolean
) : MfaMessages<BrowserRegisterRequestDetails> {

    override fun getTitle(dto: BrowserRegisterRequestDetails?): CharSequence {
        return resources.getString(R.string.mfa_title_browser_register)
    }

    override fun getSubtitle(dto: BrowserRegisterRequestDetails?): String {
        return MfaMessageDefaults.getEmptyDetail(this, dto)
    }

    override fun getActionLabels(
        dto: BrowserRegisterRequestDetails?,
        labelOnly: Boolean
    ): Pair<CharSequence?, CharSequence?> {
        // The pair holds the flag-chosen approved message from getApprovedMessage, with null as
        // the second element because getSecondaryMessage here returns null.
        return MfaMessageDefaults.getActionLabelPair(this, dto, labelOnly)
    }

    override fun getRejectedMessage(dto: BrowserRegisterRequestDetails?): CharSequence? {
        return MfaMessageDefaults.getRejectedMessage(this, dto)
    }

    override fun getCompletedMessage(dto: BrowserRegisterRequestDetails?): CharSequence? {
        return MfaMessageDefaults.getCompletedMessage(this, dto)
    }

    override fun getErrorMessage(dto: BrowserRegisterRequestDetails?): CharSequence? {
        return MfaMessageDefaults.getErrorMessage(this, dto)
    }

    override fun getDeclineText(dto: BrowserRegisterRequestDetails?): CharSequence {
        return resources.getString(R.string.mfa_decline_browser_register)
    }

    override fun getApproveLabel(dto: BrowserRegisterRequestDetails?): String {
        return resources.getString(R.string.mfa_cta_approve_isme)
    }

    override fun getApprovedMessage(
        dto: BrowserRegisterRequestDetails?,
        secondary: BrowserRegisterRequestDetails?
    ): CharSequence {
        // The flags are checked in the order isAdvisor, isSelfService, isFirstTime,
        // isRegistrationComplete, and the first true one wins. For example, with isSelfService and
        // isFirstTime both true the self service message is returned. With all four false the
        // generic browser register success string is returned.
        return if (isAdvisor) {
            resources.getString(R.string.success_new_device_claimed_advisor)
        } else if (isSelfService) {
            resources.getString(R.string.success_new_device_claimed_self_service)
        } else if (isFirstTime) {
            resources.getString(R.string.success_new_device_first_time)
        } else if (isRegistrationComplete) {
            resources.getString(R.string.success_new_device_claimed_registrationcomplete)
        } else {
            resources.getString(R.string.mfa_success_browser_register)
        }
    }

    override fun getDetail(dto: BrowserRegisterRequestDetails?): String {
        return MfaMessageDefaults.getEmptyText(this, dto)
    }

    override fun getSecondaryMessage(dto: BrowserRegisterRequestDetails?): CharSequence? {
        return MfaMessageDefaults.getSecondaryMessage(this, dto)
    }

    override fun getDenyLabel(dto: BrowserRegisterRequestDetails?): String {
        return resources.getString(R.string.mfa_cta_decline_isme)
    }

    override fun getDismissMessage(dto: BrowserRegisterRequestDetails?): CharSequence? {
        return MfaMessageDefaults.getDismissMessage(this, dto)
    }

    override fun getCancelledMessage(dto: BrowserRegisterRequestDetails?): CharSequence? {
        return MfaMessageDefaults.getCancelledMessage(this, dto)
    }
}
