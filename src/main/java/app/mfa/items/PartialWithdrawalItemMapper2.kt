/*
 * Builds the rows of an approval screen for a term deposit partial withdrawal request. buildItems
 * reads a DataState and may add a user account row first. It then adds an error row when there is
 * an error message but no request data. Otherwise it adds rows from the first account of the
 * request: status, creator, facility name and number, account, amount and disbursements. Each
 * helper appends to the one shared mutable list and returns the item it built, so the rows appear
 * in the order the helpers are called.
 */
package app.mfa.items

import android.content.res.Resources
import app.accounts.AmountFormatter
import app.payment2.StringHelper.joinNonBlank
import app.payment2.orEmpty
import app.res.R
import app.text.DurationFormatter
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.keyvalue.KeyDoubleValueItem
import au.com.valrevan.mfa.view.BbPaymentDetailsItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.mfa.view.item.MfaTdPartialWithdrawalItem
import au.com.valrevan.utils.DateUtils2
import app.mfa.MfaApprovalView
import com.valrevan.service.api.mfa.model.payment.MfaBbTdPartialWithdrawalDto
import com.valrevan.service.api.payment.model.BbPaymentAmount
import com.valrevan.service.api.payment.model.BbTdPartialWithdrawalAccount
import com.valrevan.service.api.payment.model.BbTdPartialWithdrawalDisbursements
import com.valrevan.service.api.payment.model.BbTdPartialWithdrawalInformation

class PartialWithdrawalItemMapper2(private val resources: Resources) : PaymentTimelineItems<MfaBbTdPartialWithdrawalDto> {

    /**
     * The account row is added whenever userAccount is set, before any other row. If the data has
     * neither request details nor an error message, that row is the only one, or the list is
     * empty.
     */
    override fun buildItems(data: DataState<MfaBbTdPartialWithdrawalDto>, view: MfaApprovalView?): List<BaseItem<*, *>> {
        val items = mutableListOf<BaseItem<*, *>>()

        data.userAccount?.let {
            addAccountItem(it, resources, items)
        }

        val mfaDetail = data.details
        var details = mfaDetail?.request?.data
        val error = data.errorMessage

        // An error message only shows when there are no request details. When details exist, any
        // error message is ignored.
        if (details == null && error != null) {
            addErrorMessage(error, items)
        } else if (details != null) {
            // Only the first account of the initiation is read and any others are dropped. A null
            // or empty accounts list adds no request rows, not even the status row.
            val partialWithdrawal = details.initiation?.accounts?.firstOrNull()
            val bbMfaAuthorisation = mfaDetail?.authorisation
            val authorisations = bbMfaAuthorisation?.data
            val status = authorisations?.getStatusDisplayString().orEmpty()
            partialWithdrawal?.let {
                createStatusItem(it, status, items)
                // The creator row is placed between status and facility, and is skipped when
                // getActivityCreator yields nothing.
                mfaDetail?.getActivityCreator()?.let { creator -> addCreatorItem(creator, items) }
                addKeyValueItem(partialWithdrawal.facility?.facilityName.orEmpty(), resources, R.string.term_deposit, items)
                addKeyValueItem(partialWithdrawal.facility?.facilityNumber.orEmpty(), resources, R.string.facility_number, items)
                createAccountItem(it.accountInformation, items)
                createAmountItem(it.partialWithdrawalAmount, items)
                createDisbursementsItem(partialWithdrawal.disbursements, items)
            }
        }
        // toList copies the working list, so callers get a list they can't append to through this
        // mapper.
        return items.toList()
    }

    override fun isDataEmpty(data: DataState<MfaBbTdPartialWithdrawalDto>): Boolean = true

    /**
     * There are two layouts. A term deposit in its grace period gets a two-line row with the
     * status and a grace-end line. Every other case gets a single key-value status row through
     * addKeyValueItem. Either way the row is appended to items and returned.
     */
    private fun createStatusItem(dto: BbTdPartialWithdrawalAccount, status: String, items: MutableList<BaseItem<*, *>>): BaseItem<*, *> {
        // Term deposits still in their grace period also show when that period ends
        if (dto.isTermDeposit() && dto.termDepositDetails?.inGracePeriod == true) {
            // graceEndDate is read as yyyy-MM-dd and shown as dd MMM yyyy inside the
            // grace_period_end_date text. If graceEndDate is null, line2 is null, so the two-line
            // row carries only the status.
            val inactiveDate = dto.termDepositDetails?.graceEndDate?.let { graceEndDate ->
                resources.getString(
                        R.string.grace_period_end_date,
                        DateUtils2.convertDateFormat(graceEndDate, "yyyy-MM-dd", "dd MMM yyyy")
                )
            }
            val valueItem = KeyDoubleValueItem(
                    title = resources.getString(R.string.mfa_bb_task_status),
                    line1 = status,
                    line2 = inactiveDate
            )
            items.add(valueItem)
            return valueItem
        } else {
            return addKeyValueItem(status, resources, R.string.mfa_bb_task_status, items)
        }
    }

    private fun createAmountItem(amount: BbPaymentAmount?, items: MutableList<BaseItem<*, *>>?): MfaKeyValueItem {
        // A missing amount or amount value leaves value null. The row is still added, with its
        // subtitle taken from the null-safe fallback.
        val value = amount?.amount?.let { AmountFormatter.formatAmount(it) }
        val item = MfaKeyValueItem(
                title = resources.getString(R.string.mfa_bb_withdrawal_amount),
                subtitle = value.orEmpty()
        )
        items?.add(item)
        return item
    }

    private fun createAccountItem(information: BbTdPartialWithdrawalInformation?, items: MutableList<BaseItem<*, *>>?): KeyDoubleValueItem {
        // joinNonBlank combines issuer and identification, skipping blank parts. The same joined
        // string fills line2 and, formatted by formatBsbAccount, the row's content description.
        val accountNumber = joinNonBlank(information?.accountIdentificationIssuer, information?.accountIdentification).orEmpty()
        val item = KeyDoubleValueItem(
                title = resources.getString(R.string.mfa_account),
                line1 = information?.partyName?.trim().orEmpty(),
                line2 = accountNumber,
                line2ContentDescription = DurationFormatter.formatBsbAccount(accountNumber)
        )
        items?.add(item)
        return item
    }

    /**
     * Null disbursements add nothing and return null. An empty list has no last element to flag,
     * but still produces a details row with an empty withdrawal list.
     */
    private fun createDisbursementsItem(disbursements: List<BbTdPartialWithdrawalDisbursements>?, items: MutableList<BaseItem<*, *>>?): BbPaymentDetailsItem? =
            disbursements?.let { list ->
                // The last disbursement is flagged so the list can render it as the final row
                list.lastOrNull()?.isLast = true
                // Each disbursement becomes its own withdrawal item, in list order. That list is
                // handed to the clickable details row built by createPaymentDetails.
                list.map { MfaTdPartialWithdrawalItem(it) }.let {
                    createPaymentDetails(
                            details = BbPaymentDetailsItem.PaymentDetails(
                                    title = resources.getString(R.string.mfa_bb_withdrawal_details),
                                    value = resources.getString(R.string.mfa_bb_view_withdrawal_details),
                                    isClickable = true,
                                    tdPartialWithdrawalDetails = it
                            ),
                            items = items
                    )
                }
            }

}

/**
 * The row that opens the request's further details, added to items when given.
 */
fun PaymentTimelineItems<*>.createPaymentDetails(details: BbPaymentDetailsItem.PaymentDetails, items: MutableList<BaseItem<*, *>>?): BbPaymentDetailsItem =
    BbPaymentDetailsItem(details).also { items?.add(it) }
