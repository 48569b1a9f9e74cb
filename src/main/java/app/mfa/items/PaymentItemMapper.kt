/*
 * Builds the rows of an MFA payment approval screen from payment activity details. buildItems is
 * the entry point. It adds the user account row, then either an error card with a retry card, or
 * the payment rows: amount, optional receipt, from, to, when, and an optional delay. All payment
 * rows read one payment request, which getPaymentRequest resolves the same way on each call. The
 * paymentType string picks the title wording and the layout of the from and to rows. The injected
 * time source supplies the current time used to describe the schedule.
 */
package app.mfa.items

import android.content.res.Resources

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.keyvalue.KeyDoubleValueItem
import au.com.valrevan.chainreaction.keyvalue.KeyTripleValueItem
import au.com.valrevan.mfa.view.MfaIconTextItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.recyclerview.item.MessageCardItem
import au.com.valrevan.recyclerview.item.StatusStyleSet
import au.com.valrevan.recyclerview.item.TryAgainMessageCardItem
import au.com.valrevan.repository.accounts.model.AccountType
import au.com.valrevan.utils.runIfTrue

import app.account2.containsEither
import app.account2.formatAccountName
import app.accounts.AccountFormatter
import app.accounts.formatAmount
import app.mfa.MfaApprovalView
import app.res2.ColorValues
import app.res2.R
import app.text.DurationFormatter
import app.payment2.describeSchedule
import app.payment2.StringHelper
import time.TimeSource

import com.valrevan.service.api.mfa.model.payment.MfaPaymentActivityDetailsDto
import com.valrevan.service.api.payment.model.PaymentRequestDto
import com.valrevan.service.api.payment.model.PaymentScheduleDto

/**
 * Implements PaymentTimelineItems for MFA payment details. Resources supplies every localised
 * title, and the time source is read once per build as the local timestamp.
 */
class PaymentItemMapper(private val resources: Resources, private val kronosRepository: TimeSource) :
    PaymentTimelineItems<MfaPaymentActivityDetailsDto> {


    /**
     * Returns name when it is non-null, otherwise fallback, otherwise an empty string. An empty
     * name still lets the fallback in, so mergeNames("", "Bills") gives "Bills", and
     * mergeNames(null, null) gives "".
     */
    private fun mergeNames(name: String?, fallback: String?): String {
        val builder = StringBuilder()
        name?.let { builder.append(name) }
        fallback?.let { if (builder.isEmpty()) builder.append(fallback) }
        return builder.toString()
    }

    /**
     * Returns null when no payment request can be resolved. The caller then simply leaves out the
     * from row.
     */
    private fun createFromAccountItem(data: DataState<MfaPaymentActivityDetailsDto>): BaseItem<*, *>? {
        val paymentRequest: PaymentRequestDto = getPaymentRequest(data)
            ?: return null
        val fromAccountTitle = if (paymentRequest.paymentType == "internal_transfer") {
            resources.getString(R.string.msg_payment_item_title_transfer_from)
        } else {
            resources.getString(R.string.msg_payment_item_title_payment_from)
        }

        return when (paymentRequest.paymentType) {
            "funds_transfer",
            "npp",
            "bpay",
            "internal_transfer" ->
            {
                // Matches the source account among the user's accounts with containsEither. It
                // yields null when the list is null or nothing matches.
                val account = data.accountList?.firstOrNull { containsEither(it.id, paymentRequest.fromAccountId) }
                val accountName = account?.formatAccountName()
                // Joins only the non-null parts with a newline, so an unmatched account gives an
                // empty string rather than "null".
                val accountDetails = listOfNotNull(account?.accountName, account?.formatBsbAccountNumber()).joinToString("\n")

                // The row is dropped only when there is no formatted name, no request-side name
                // and no detail text.
                if (accountName == null && paymentRequest.fromAccountName == null && accountDetails.isEmpty()) {
                    null
                } else {
                    KeyDoubleValueItem(
                        fromAccountTitle,
                        mergeNames(accountName, paymentRequest.fromAccountName),
                        accountDetails,
                        DurationFormatter.formatBsbAccount(accountDetails)
                    )
                }
            }
            else -> {
                // Any other payment type shows just the request's fromAccountName, with no row
                // when that is null.
                paymentRequest.fromAccountName?.let {
                    MfaKeyValueItem(fromAccountTitle, it)
                }
            }
        }
    }

    /**
     * Precedence is result response data, then details response data, then the details request.
     * The first non-null wins.
     */
    private fun getPaymentRequest(data: DataState<MfaPaymentActivityDetailsDto>): PaymentRequestDto? {
        return data.result?.response?.data
            ?: data.details?.response?.data
            ?: data.details?.request
    }

    /**
     * Mirrors the from builder. Null means no destination row, and each payment type chooses its
     * own layout.
     */
    private fun createToAccountItem(data: DataState<MfaPaymentActivityDetailsDto>): BaseItem<*, *>? {
        val paymentRequest: PaymentRequestDto = getPaymentRequest(data) ?: return null

        val toAccountTitle = if (paymentRequest.paymentType == "internal_transfer") {
            resources.getString(R.string.msg_payment_item_title_transfer_to)
        } else {
            resources.getString(R.string.msg_payment_item_title_payment_to)
        }
        return when (paymentRequest.paymentType) {
            "npp" ->
                KeyDoubleValueItem(
                    toAccountTitle,
                    paymentRequest.payIdName.orEmpty(),
                    paymentRequest.payId,
                    DurationFormatter.formatBsbAccount(paymentRequest.payId.orEmpty())
                )
            "bpay" -> {
                // The biller code and reference number are shown on one line separated by " | ".
                // The same text is passed to formatBsbAccount for the content description.
                val billerDetails = "${paymentRequest.billerCode} | ${paymentRequest.referenceNumber}"
                KeyDoubleValueItem(
                    toAccountTitle,
                    mergeNames(paymentRequest.billerShortName, paymentRequest.toAccountName),
                    billerDetails,
                    DurationFormatter.formatBsbAccount(billerDetails)
                )
            }
            "funds_transfer" -> {
                // The BSB goes through StringHelper.formatPostcode before being joined with the
                // destination account number.
                val bsbAndAccount = "${StringHelper.formatPostcode(paymentRequest.bsbCode)} | ${paymentRequest.toAccountNumber}"
                // mergeNames gets the same value twice, so the name is toAccountName, or "" when
                // that is null.
                KeyDoubleValueItem(
                    toAccountTitle,
                    mergeNames(paymentRequest.toAccountName, paymentRequest.toAccountName),
                    bsbAndAccount,
                    DurationFormatter.formatBsbAccount(bsbAndAccount)
                )
            }
            "internal_transfer" -> {
                // Looks for the destination among the user's own accounts, so the locally
                // formatted name and number can be preferred.
                val toAccount =
                    data.accountList?.firstOrNull { containsEither(it.id, paymentRequest.toAccountId) }
                // Without a matched account, the number is rebuilt from bsbCode and
                // toAccountNumber as a SAVINGS label. It stays null when toAccountNumber is null.
                val accountNumber = toAccount?.formatBsbAccountNumber() ?: paymentRequest.toAccountNumber?.let {
                    AccountFormatter.formatLabel(paymentRequest.bsbCode, it, AccountType.SAVINGS)
                }
                val firstLine = toAccount?.formatAccountName() ?: paymentRequest.toAccountName
                // Because firstLine already falls back to toAccountName, this is true only when
                // both the matched account name and the request name are absent.
                if (firstLine == null && paymentRequest.toAccountName == null) {
                    null
                } else {
                    val mergedName = mergeNames(firstLine, paymentRequest.toAccountName)
                    // Example: matched account "Everyday" with toAccountName "Bills" shows
                    // "Everyday", then "Bills", then the number. With no match, both names are
                    // "Bills", so value2 is null.
                    KeyTripleValueItem(
                        KeyTripleValueItem.Data(
                            title = toAccountTitle,
                            value1 = mergedName,
                            // second line only when it differs from the merged name
                            value2 = if (mergedName != paymentRequest.toAccountName) paymentRequest.toAccountName else null,
                            value3 = accountNumber,
                            value3ContentDescription = DurationFormatter.formatBsbAccount(accountNumber.orEmpty())
                        )
                    )
                }
            }
            else -> paymentRequest.toAccountName?.let {
                // Unknown types fall back to a plain row of toAccountName, or no row at all.
                MfaKeyValueItem(toAccountTitle, it)
            }
        }
    }

    /**
     * The row order in the result is the display order. When there is no user account, no payment
     * request and no error message, the list comes back empty.
     */
    override fun buildItems(
        data: DataState<MfaPaymentActivityDetailsDto>, approvalView: MfaApprovalView?
    ): List<BaseItem<*, *>> {
        val items = mutableListOf<BaseItem<*, *>>()

        // user account
        data.userAccount?.let { addAccountItem(it, resources, items) }

        //Payment items
        val paymentRequest = getPaymentRequest(data)
        // Rules come only from details; the result response carries none, so no delay row is
        // possible without details.
        val rules = data.details?.rules
        val errorMessage = data.errorMessage

        when {
            // The error cards appear only when no request was found. If a request exists, any
            // error message is ignored.
            paymentRequest == null && errorMessage != null -> {
                items.add(MessageCardItem(message = errorMessage, styleSet = StatusStyleSet.Error()))
                items.add(TryAgainMessageCardItem())
            }
            paymentRequest != null -> {
                // Resolves the request again just to choose between transfer and payment wording
                // for the amount title.
                val amountTitle = if (getPaymentRequest(data)?.paymentType == "internal_transfer") {
                    resources.getString(R.string.msg_payment_item_title_amount_transfer)
                } else {
                    resources.getString(R.string.msg_payment_item_title_amount)
                }
                items.add(MfaKeyValueItem(amountTitle, paymentRequest.amount.formatAmount()))

                // A null or blank receipt number adds no row.
                paymentRequest.receiptNumber?.let {
                    (!it.isBlank()).runIfTrue {
                        items.add(MfaKeyValueItem("Receipt number", it))
                    }
                }

                //payment from
                createFromAccountItem(data)?.let { items.add(it) }


                //payment to
                createToAccountItem(data)?.let { items.add(it) }

                // payment when
                val paymentTime = describeSchedule(
                    resources = resources,
                    scheduleDto = paymentRequest.schedule ?: PaymentScheduleDto(),
                    result = null,
                    paymentType = paymentRequest.paymentType,
                    localTimestamp = kronosRepository.nowMillis(),
                    timezone = true
                )

                // For immediate payments, the non-blank lines are joined by newlines and the time
                // zone is appended after a space on the last line. Otherwise the time zone becomes
                // its own line, and blank parts are filtered out.
                val paymentWhen = if(paymentTime.isImmediatePayment) {
                    val details = listOf(
                        paymentTime.paying,
                        paymentTime.receiptDate,
                        paymentTime.frequency,
                        paymentTime.until
                    ).filter { !it.isNullOrBlank() }.joinToString("\n")
                    "$details ${paymentTime.timeZone}"
                } else {
                    listOf(
                        paymentTime.paying,
                        paymentTime.receiptDate,
                        paymentTime.frequency,
                        paymentTime.until,
                        paymentTime.timeZone
                    ).filter { !it.isNullOrBlank() }.joinToString("\n")
                }

                // The delay comes from the first authorisation item only. The delay row is added
                // whenever ttl is non-null.
                val ttl = rules?.authorisationItems?.firstOrNull()?.control?.duration?.let { DurationFormatter.expandTimeAbbreviations(it) }
                // The "When" row is always added in this branch, even if every schedule part is
                // blank.
                items.add(MfaKeyValueItem(
                    title = "When",
                    subtitle = paymentWhen
                ))

                // The delay row follows the When row only when the first authorisation item has a
                // control duration.
                if(ttl != null) {
                    items.add(MfaIconTextItem(
                        iconRes = ColorValues.ic_delay,
                        text = resources.getString(R.string.delayed_for, ttl)
                    ))
                }
            }
        }

        // Callers get a freshly built mutable list on each call, with nothing cached between
        // builds.
        return items
    }
}
