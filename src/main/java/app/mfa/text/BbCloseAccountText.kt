/*
 * Supplies the text shown on multi-factor approval screens for a business-banking close-account
 * request, read from the first account in the request's initiation data. The title names that
 * account's party when a party name is present. The approved message turns that account's type
 * into a type-specific summary string. The approve, decline and decline-header texts are fixed
 * resources that do not depend on the request.
 */
package app.mfa.text

import android.content.Context
import app.res2.R
import com.valrevan.service.api.mfa.model.payment.MfaBbCloseAccountDto
import com.valrevan.service.api.payment.model.BbCloseAccountType

class BbCloseAccountText(
    context: Context
) : BaseMfaMessageProvider<MfaBbCloseAccountDto>(context) {
    override fun getApproveLabel(
        messageBody: MfaBbCloseAccountDto?
    ): String {
        return resources.getString(R.string.mfa_cta_approve_default)
    }

    override fun getApprovedMessage(
        messageBody: MfaBbCloseAccountDto?,
        apiMessageBody: MfaBbCloseAccountDto?
    ): CharSequence {
        // Only the first account is read. A null body, a missing link in the chain or an empty
        // account list all give a null type, which falls to the else branch.
        val typeFormatted = messageBody?.request?.data?.initiation?.accounts?.firstOrNull()?.accountType
        // Each account type is matched in both its raw form and its display-format form, so either
        // spelling gives the same summary string.
        val type = when (typeFormatted) {
            BbCloseAccountType.AT_CALL,
            BbCloseAccountType.AT_CALL_DISPLAY_FORMAT -> {
                R.string.activity_close_account_list_summary_at_call
            }

            BbCloseAccountType.CHEQUE,
            BbCloseAccountType.CHEQUE_DISPLAY_FORMAT -> {
                R.string.activity_close_account_list_summary_cheque
            }

            BbCloseAccountType.BUSINESS_BANKING,
            BbCloseAccountType.BUSINESS_BANKING_DISPLAY_FORMAT -> {
                R.string.activity_close_account_list_summary_business_banking
            }

            BbCloseAccountType.TERM_DEPOSIT,
            BbCloseAccountType.TERM_DEPOSIT_DISPLAY_FORMAT -> {
                R.string.activity_close_account_list_summary_term_deposit
            }

            BbCloseAccountType.INVESTMENT,
            BbCloseAccountType.INVESTMENT_DISPLAY_FORMAT -> {
                R.string.activity_close_account_list_summary_investment
            }

            else -> R.string.activity_close_account_list_summary_something_went_wrong
        }

        return resources.getString(type)
    }

    override fun getDenyLabel(
        messageBody: MfaBbCloseAccountDto?
    ): String {
        return resources.getString(R.string.mfa_cta_decline_default)
    }

    override fun getDeclineText(
        messageBody: MfaBbCloseAccountDto?
    ): String {
        return resources.getString(R.string.mfa_decline_header_bb_close_account)
    }

    override fun getTitle(messageBody: MfaBbCloseAccountDto?): CharSequence {
        // The party name comes from the first account only, following the same path as the account
        // type.
        val partyName = messageBody?.request?.data?.initiation?.accounts?.firstOrNull()?.accountInformation?.partyName

        // For example, a party name of "Acme" is passed into the with-name title template. A null
        // name gives the generic close-account title.
        val title = if (partyName != null) {
            resources.getString(R.string.mfa_title_bb_close_account_with_name, partyName)
        } else {
            null
        } ?: resources.getString(R.string.mfa_title_bb_close_account)

        return title
    }
}
