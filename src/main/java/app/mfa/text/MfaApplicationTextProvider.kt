/*
 * Base class that turns an application submission wrapper into the title, subtitle, approve label,
 * approved message and decline text for approving an account opening. Subclasses only supply
 * accountNameResId. Every string except the approve label and decline text embeds that resource's
 * text as a format argument. Only getTitle reads the data, to name the primary applicant.
 */
package app.mfa.text

import android.content.Context
import com.valrevan.service.api.mfa.model.payment.MfaApplicationSubmittingActivityDetailsWrapperDto
import app.payment2.nullIfBlank
import res.R

abstract class MfaApplicationTextProvider(
    override val context: Context,
) : MfaMessages<MfaApplicationSubmittingActivityDetailsWrapperDto> {
    /**
     * This is a string resource id for the account name. It is resolved on each call and passed as
     * the first format argument to the title, subtitle and success strings.
     */
    protected abstract val accountNameResId: Int

    override fun getTitle(data: MfaApplicationSubmittingActivityDetailsWrapperDto?): CharSequence {
        val primaryApplicant =
            data
                ?.data
                ?.application
                ?.payload
                ?.primaryApplicant
        // The first and last names are joined with a single space, so a first name "A" and last
        // name "B" give "A B".
        val relatedPersonName =
            listOf(primaryApplicant?.firstName, primaryApplicant?.lastName).joinToString(" ").nullIfBlank()
        // With a name, the title takes two arguments: the account name, then the person. Without a
        // name, it falls back to a format that takes only the account name.
        return if (relatedPersonName != null) {
            resources.getString(
                R.string.mfa_application_opening_account_title,
                resources.getString(accountNameResId),
                relatedPersonName,
            )
        } else {
            resources.getString(
                R.string.mfa_application_opening_account_no_name_title,
                resources.getString(accountNameResId),
            )
        }
    }

    override fun getApproveLabel(data: MfaApplicationSubmittingActivityDetailsWrapperDto?): String =
        resources.getString(R.string.mfa_cta_yes_open_account)

    override fun getApprovedMessage(
        data: MfaApplicationSubmittingActivityDetailsWrapperDto?,
        orEmpty: MfaApplicationSubmittingActivityDetailsWrapperDto?,
    ): String =
        resources.getString(
            R.string.mfa_application_opening_account_success_title,
            resources.getString(accountNameResId),
        )

    override fun getDeclineText(data: MfaApplicationSubmittingActivityDetailsWrapperDto?): String =
        resources.getString(R.string.mfa_cta_decline_open_account)

    override fun getSubtitle(data: MfaApplicationSubmittingActivityDetailsWrapperDto?): String =
        resources.getString(
            R.string.mfa_page_title_format,
            resources.getString(accountNameResId),
        )
}
