/*
 * Turns a business-banking open-account request into the ordered list of rows for an approval
 * screen. buildItems reads the user account, the request payload and its authorisation from
 * DataState. It then calls the private build helpers in a fixed order; each helper creates one
 * row, appends it to the shared mutable list and also returns it. Only the first account in the
 * initiation is shown, and term-deposit rows depend on the credit rate plan. When the payload is
 * missing, an error row takes the place of all request rows.
 */
package app.mfa.items

import android.content.res.Resources
import app.mfa.MfaApprovalView
import app.payment2.StringHelper
import app.payment2.orEmpty
import app.res2.R
import app.text.DurationFormatter
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.keyvalue.KeyDoubleValueItem
import au.com.valrevan.mfa.view.BbPaymentDetailsItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.mfa.view.item.MfaOpenAccountItem
import au.com.valrevan.utils.CurrencyFormatter
import au.com.valrevan.utils.DateUtils2
import com.valrevan.service.api.mfa.model.payment.MfaBbOpenAccountDto
import com.valrevan.service.api.payment.model.BbOpenAccountCreditInterestRedirection
import com.valrevan.service.api.payment.model.BbOpenAccountCreditRatePlan
import com.valrevan.service.api.payment.model.BbOpenAccountNewBeneficiary
import com.valrevan.service.api.payment.model.BbOpenAccountOpeningDeposit
import com.valrevan.service.api.payment.model.BbOpenAccountType
import com.valrevan.service.api.payment.model.BbOpenAccountType.AT_CALL
import com.valrevan.service.api.payment.model.BbOpenAccountType.AT_CALL_DISPLAY_FORMAT
import com.valrevan.service.api.payment.model.BbOpenAccountType.BUSINESS_BANKING
import com.valrevan.service.api.payment.model.BbOpenAccountType.BUSINESS_BANKING_DISPLAY_FORMAT
import com.valrevan.service.api.payment.model.BbOpenAccountType.CHEQUE
import com.valrevan.service.api.payment.model.BbOpenAccountType.CHEQUE_DISPLAY_FORMAT
import com.valrevan.service.api.payment.model.BbOpenAccountType.TERM_DEPOSIT
import com.valrevan.service.api.payment.model.BbOpenAccountType.TERM_DEPOSIT_DISPLAY_FORMAT

/**
 * Resources resolves every label string; the helpers read this property directly as well as
 * passing it on to addKeyValueItem.
 */
class BbOpenAccountMapper(private val resources: Resources) : PaymentTimelineItems<MfaBbOpenAccountDto> {

    override fun isDataEmpty(data: DataState<MfaBbOpenAccountDto>): Boolean {
        return true
    }

    override fun buildItems(
        data: DataState<MfaBbOpenAccountDto>,
        view: MfaApprovalView?
    ): List<BaseItem<*, *>> {

        // Rows are appended in display order: user account, status, creator, then the
        // account-opening details.
        val items = mutableListOf<BaseItem<*, *>>()

        data.userAccount?.let { account ->
            addAccountItem(account, resources, items)
        }

        val details = data.details
        // A null details or request counts as no payload, which decides the branch taken below.
        val payload = details?.request?.data

        // The error row appears only when the payload is missing; if the payload and the error
        // message are both null, only the user account row (if any) is produced.
        if (payload == null && data.errorMessage != null) {
            addErrorMessage(data.errorMessage, items)
        } else if (payload != null) {
            // The status row is added only when authorisation data exists and gives a non-null
            // display string.
            details?.authorisation?.data?.let { authorisation ->
                authorisation.getStatusDisplayString()?.let { status ->
                    addKeyValueItem(status, resources, R.string.webring_transaction_status_label, items)
                }
            }

            details?.getActivityCreator()?.let { creator ->
                addCreatorItem(creator, items)
            }

            val initiation = payload.initiation

            // Only the first entry of initiation.accounts is rendered; a null or empty list leaves
            // just the header rows.
            initiation?.accounts?.firstOrNull()?.let { account ->

                // Facility name
                addKeyValueItem(
                    account.facility?.facilityName.orEmpty(),
                    resources,
                    R.string.channel_result_success,
                    items
                )

                // Account facility number
                addKeyValueItem(
                    account.facility?.facilityNumber.orEmpty(),
                    resources,
                    R.string.facility_number_label,
                    items
                )

                // Display account type
                buildAccountTypeItem(account.accountType, items)

                // At most one of the two rows below is added, since maturity needs
                // userSpecifiedTerm true and investment term needs it false; a null flag adds
                // neither.
                if (account.isTermDeposit()) {
                    // Maturity date
                    buildTermMaturityItem(account.creditRatePlan, items)
                    // Investment term
                    buildInvestmentTermItem(account.creditRatePlan, items)
                }

                // Source account/deposit account
                buildDepositSourceItem(account.openingDeposit, items)

                // Amount
                buildOpeningDepositItem(account.openingDeposit, items)

                // Interest redirection account
                buildInterestRedirectionItem(account.creditInterestRedirection, items)

                // New beneficiaries
                buildBeneficiariesItem(account.newBeneficiaries, items)

            }
        }

        // Returns a read-only copy, so later changes to the working list do not reach callers.
        return items.toList()
    }

    private fun buildOpeningDepositItem(
        opd: BbOpenAccountOpeningDeposit?,
        items: MutableList<BaseItem<*, *>>
    ): MfaKeyValueItem {
        // A missing deposit, amount or amount value leaves amount null; the row is still added,
        // using whatever orEmpty gives for null.
        val amount = opd?.instructedAmount?.amount?.let {
            CurrencyFormatter.formatAmount(
                it,
                null, false, true, "$"
            )
        }
        return addKeyValueItem(
            "${amount.orEmpty()}",
            resources,
            R.string.instruction_amount_label,
            items
        )
    }

    private fun buildDepositSourceItem(
        opd: BbOpenAccountOpeningDeposit?,
        items: MutableList<BaseItem<*, *>>?
    ): KeyDoubleValueItem {
        val account = opd?.accountInformation

        // Issuer and identification are combined into one line through joinNonBlank, and the same
        // string is passed to formatBsbAccount for the content description.
        val bsbAccountNumber =
            StringHelper.joinNonBlank(account?.accountIdentificationIssuer, account?.accountIdentification).orEmpty()

        return KeyDoubleValueItem(
            title = resources.getString(R.string.mfa_bb_initial_deposit_from),
            line1 = account?.partyName.orEmpty(),
            line2 = bsbAccountNumber,
            line2ContentDescription = DurationFormatter.formatBsbAccount(bsbAccountNumber)
        ).also {
            // With a null list the row is built and returned but not added to any list.
            items?.add(it)
        }
    }

    private fun buildBeneficiariesItem(
        beneficiaries: List<BbOpenAccountNewBeneficiary>?,
        items: MutableList<BaseItem<*, *>>
    ): BbPaymentDetailsItem? {

        // A null list adds no row; an empty list still adds the row, with no beneficiary entries.
        beneficiaries ?: return null

        // Sets the flag on the caller's own object, so it must run before the map below wraps each
        // beneficiary.
        beneficiaries.lastOrNull()?.isLast = true

        val paymentDetails = beneficiaries.map {
            MfaOpenAccountItem(it)
        }

        // The title and the link text are fixed strings; the wrapped beneficiaries are carried in
        // openAccountDetails.
        return BbPaymentDetailsItem(
            BbPaymentDetailsItem.PaymentDetails(
                title = resources.getString(R.string.mfa_bb_beneficiary),
                value = resources.getString(R.string.view_beneficiary_details),
                isClickable = true,
                openAccountDetails = paymentDetails
            )
        ).also(items::add)
    }

    private fun buildAccountTypeItem(
        accountType: BbOpenAccountType?,
        items: MutableList<BaseItem<*, *>>
    ): MfaKeyValueItem {
        // The raw constant and its display-format constant give the same text; for example, CHEQUE
        // and CHEQUE_DISPLAY_FORMAT both give CHEQUE_DISPLAY_FORMAT.type, while null or any other
        // value gives an empty string and the row is still added.
        val value = when (accountType) {
            AT_CALL, AT_CALL_DISPLAY_FORMAT -> {
                AT_CALL_DISPLAY_FORMAT.type
            }

            CHEQUE, CHEQUE_DISPLAY_FORMAT -> {
                CHEQUE_DISPLAY_FORMAT.type
            }

            BUSINESS_BANKING, BUSINESS_BANKING_DISPLAY_FORMAT -> {
                BUSINESS_BANKING_DISPLAY_FORMAT.type
            }

            TERM_DEPOSIT, TERM_DEPOSIT_DISPLAY_FORMAT -> {
                TERM_DEPOSIT_DISPLAY_FORMAT.type
            }

            else -> ""
        }
        return addKeyValueItem(value, resources, R.string.mfa_account_type_label, items)
    }

    private fun buildTermMaturityItem(
        creditRatePlan: BbOpenAccountCreditRatePlan?,
        items: MutableList<BaseItem<*, *>>
    ): MfaKeyValueItem? {
        creditRatePlan?.let {
            // USER SPECIFIED TERM TRUE
            if (it.userSpecifiedTerm == true) {
                // A null maturity date adds nothing; otherwise the date is rewritten from the
                // yyyy-MM-dd pattern to the dd MMM yyyy pattern.
                it.termMaturityDate?.let { date ->
                    return addKeyValueItem(
                        DateUtils2.convertDateFormat(
                            date,
                            "yyyy-MM-dd",
                            "dd MMM yyyy"
                        ),
                        resources,
                        R.string.maturity_date_label,
                        items
                    )
                }
            }
        }

        return null
    }

    private fun buildInvestmentTermItem(
        creditRatePlan: BbOpenAccountCreditRatePlan?,
        items: MutableList<BaseItem<*, *>>
    ): MfaKeyValueItem? {
        creditRatePlan?.let {
            // USER SPECIFIED TERM FALSE
            if (it.userSpecifiedTerm == false) {
                // Duplicate tokens are dropped before joining, so "12_MONTHS" becomes "12 months"
                // and "MONTH_MONTH" becomes "month".
                it.investmentTerm?.let { term ->
                    // Underscore-separated term shown as lower-case words
                    return addKeyValueItem(
                        term.trim().split("_").distinct().joinToString(" ").lowercase(),
                        resources,
                        R.string.investment_term_label,
                        items
                    )
                }
            }
        }

        return null
    }

    private fun buildInterestRedirectionItem(
        creditInterestRedirection: BbOpenAccountCreditInterestRedirection?,
        items: MutableList<BaseItem<*, *>>?
    ): KeyDoubleValueItem? {
        creditInterestRedirection?.let {
            // Only a transfer-to-account redirection gets a row; any other redirection, or none,
            // returns null and adds nothing.
            if (it.isTransferToAccount) {
                val value =
                    StringHelper.joinNonBlank(it.accountIdentificationIssuer, it.accountIdentification).orEmpty()

                return KeyDoubleValueItem(
                    title = resources.getString(R.string.mfa_bb_interest_redirection),
                    line1 = it.partyName.orEmpty(),
                    line2 = value,
                    line2ContentDescription = DurationFormatter.formatBsbAccount(value)
                ).also {
                    items?.add(it)
                }
            }
        }

        return null
    }

}
