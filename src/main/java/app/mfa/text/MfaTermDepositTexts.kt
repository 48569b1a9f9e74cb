/*
 * Produces the approval prompt texts for opening a term deposit account. When a related party
 * exists, the title names the other applicant as seen by the party that macId identifies. If macId
 * matches the primary applicant's id, the first related party is named; otherwise the primary
 * applicant is named. With no related party, a generic request title is used. The approve, deny,
 * success and decline texts are fixed resource strings.
 */
package app.mfa.text

import android.content.Context
import app.res.R
import com.valrevan.service.api.mfa.model.payment.MfaTermDepositAccountOpeningActivityDetailsWrapperDto

internal class MfaTermDepositTexts(override val context: Context, private val macId: String) :
    MfaMessages<MfaTermDepositAccountOpeningActivityDetailsWrapperDto> {

    override fun getTitle(dto: MfaTermDepositAccountOpeningActivityDetailsWrapperDto?): CharSequence {
        // Only the first related party counts; a null or empty list gives null here and leads to
        // the generic title.
        val otherApplicant = dto?.termDepositApplication?.payload?.relatedParties?.firstOrNull()
        val primaryApplicant = dto?.termDepositApplication?.payload?.primaryApplicant

        return if (otherApplicant != null) {
            // name the related party when macId is the primary applicant, otherwise the primary applicant
            val (otherApplicantFirstName: String?, otherApplicantLastName: String?) =
                if (primaryApplicant?.id == macId) {
                    otherApplicant.firstName to otherApplicant.lastName
                } else {
                    // If primaryApplicant is null, its id comparison fails and both name parts
                    // here are null.
                    primaryApplicant?.firstName to primaryApplicant?.lastName
                }

            // Name parts are trimmed and null parts dropped before joining with one space. For
            // example, " Ann " and null give "Ann", and two null parts give an empty name in the
            // title.
            resources.getString(
                R.string.mfa_payer_title_secondary,
                resources.getString(R.string.multi_accounts_term_deposit),
                listOfNotNull(
                    otherApplicantFirstName?.trim(),
                    otherApplicantLastName?.trim(),
                ).joinToString(
                    separator = " ",
                ),
            )
        } else {
            resources.getString(R.string.mfa_title_term_deposit_account_opening_request)
        }
    }

    override fun getApproveLabel(dto: MfaTermDepositAccountOpeningActivityDetailsWrapperDto?): String {
        return resources.getString(R.string.mfa_cta_yes_open_account)
    }

    override fun getApprovedMessage(
        dto: MfaTermDepositAccountOpeningActivityDetailsWrapperDto?,
        activityDetails: MfaTermDepositAccountOpeningActivityDetailsWrapperDto?,
    ): String {
        return resources.getString(R.string.mfa_success_term_deposit_account_opening)
    }

    override fun getDenyLabel(dto: MfaTermDepositAccountOpeningActivityDetailsWrapperDto?): String {
        return resources.getString(R.string.mfa_cta_decline_open_account)
    }

    override fun getDeclineText(dto: MfaTermDepositAccountOpeningActivityDetailsWrapperDto?): String {
        return resources.getString(R.string.mfa_decline_header_term_deposit_account_opening_deny)
    }
}
