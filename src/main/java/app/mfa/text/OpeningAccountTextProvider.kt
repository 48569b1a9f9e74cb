/*
 * Produces the account-opening approval texts, always using the mfa_title_txn_account_name
 * resource as the account name. Only the title depends on the data. It compares the primary
 * applicant's id with the initiator's mac to choose whose name to show, and falls back to a
 * no-name title when no name is found. The other four strings are fixed per call and ignore their
 * argument.
 */
package app.mfa.text

import android.content.Context
import com.valrevan.service.api.mfa.model.payment.MfaOpeningAccountSubmittingActivityDetailsWrapperDto
import app.payment2.nullIfBlank
import res.R

class OpeningAccountTextProvider(
    override val context: Context,
) : MfaMessages<MfaOpeningAccountSubmittingActivityDetailsWrapperDto> {
    override fun getTitle(data: MfaOpeningAccountSubmittingActivityDetailsWrapperDto?): CharSequence {
        // When the primary applicant started the request, name the related party instead
        val initiatorIsPrimary =
            data?.data?.application?.payload?.primaryApplicant?.id == data?.data?.initiator?.mac
        val relatedPersonName =
            if (initiatorIsPrimary) {
                // Only the first related party is named. An empty or null list leaves the name
                // null.
                data?.data?.application?.payload?.relatedParties?.firstOrNull()?.let {
                    listOf(it.firstName, it.lastName).joinToString(" ").nullIfBlank()
                }
            } else {
                data?.data?.application?.payload?.primaryApplicant?.let {
                    listOf(it.firstName, it.lastName).joinToString(" ").nullIfBlank()
                }
            }
        // For example, an applicant with first name "A" and last name "B" gives the title format
        // filled with the account name, then "A B".
        return if (relatedPersonName != null) {
            resources.getString(
                R.string.mfa_application_opening_account_title,
                resources.getString(R.string.mfa_title_txn_account_name),
                relatedPersonName,
            )
        } else {
            resources.getString(
                R.string.mfa_application_opening_account_no_name_title,
                resources.getString(R.string.mfa_title_txn_account_name),
            )
        }
    }

    override fun getApproveLabel(data: MfaOpeningAccountSubmittingActivityDetailsWrapperDto?): String {
        return resources.getString(R.string.mfa_cta_yes_open_account)
    }

    override fun getApprovedMessage(
        data: MfaOpeningAccountSubmittingActivityDetailsWrapperDto?,
        orEmpty: MfaOpeningAccountSubmittingActivityDetailsWrapperDto?,
    ): String {
        return resources.getString(
            R.string.mfa_application_opening_account_success_title,
            resources.getString(R.string.mfa_title_txn_account_name),
        )
    }

    override fun getDeclineText(data: MfaOpeningAccountSubmittingActivityDetailsWrapperDto?): String {
        return resources.getString(R.string.mfa_cta_decline_open_account)
    }

    /**
     * The subtitle uses the same account name resource as the title and success message, so all
     * three stay consistent.
     */
    override fun getSubtitle(data: MfaOpeningAccountSubmittingActivityDetailsWrapperDto?): String {
        return resources.getString(
            R.string.mfa_page_title_format,
            resources.getString(R.string.mfa_title_txn_account_name),
        )
    }
}
