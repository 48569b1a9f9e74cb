/*
 * Turns the state of an MFA file payment into a flat list of display items for the approval view.
 * buildItems puts the user's account item first when present. It then adds either an error card
 * with a try-again card, when no request exists but an error message does, or, once a request
 * exists, status, creator, last approver, amount, From, To, When and file rows in that order. With
 * neither a request nor an error, only the account item is returned. isPrivateForOthers decides
 * both whether the file row is clickable and whether canViewDetails allows details.
 */
package app.mfa.items

import android.content.res.Resources
import app.accounts.formatAmount
import app.mfa.MfaApprovalView
import app.res2.R
import app.text.DurationFormatter
import analytics2.AnalyticsTracker
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.keyvalue.KeyDoubleValueItem
import au.com.valrevan.mfa.view.BbPaymentDetailsItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.recyclerview.item.MessageCardItem
import au.com.valrevan.recyclerview.item.StatusStyleSet
import au.com.valrevan.recyclerview.item.TryAgainMessageCardItem
import au.com.valrevan.utils.DateTimeUtils
import com.valrevan.service.api.mfa.model.payment.MfaBbFilePaymentDto
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus
import time.TimeSource
import java.math.BigDecimal
import java.util.Date

internal class BbFilePaymentItemBuilder(
        private val resources: Resources,
        private val analytics: AnalyticsTracker,
        private val kronosRepository: TimeSource) : PaymentTimelineItems<MfaBbFilePaymentDto> {

    override fun buildItems(data: DataState<MfaBbFilePaymentDto>, view: MfaApprovalView?): List<BaseItem<*, *>> {

        val list = arrayListOf<BaseItem<*, *>>()

        // The account row is added whether or not loading succeeded, so when present it always
        // leads the list.
        data.userAccount?.let { v ->
            addAccountItem(v, resources, list)
        }

        val fileFacility = data.details
        val request = data.details?.request
        when {
            // This branch fires only when no request arrived; if both a request and an error
            // message exist, the request branch wins and the error is not shown.
            request == null && data.errorMessage != null -> {
                list.add(MessageCardItem(message = data.errorMessage, styleSet = StatusStyleSet.Error()))
                list.add(TryAgainMessageCardItem())
            }
            request != null -> {

                addPaymentStatus(list, fileFacility)
                addCreator(list, fileFacility)

                // The last-approver row is built against the current time from the time source,
                // and nothing is added when toApprovedByItem returns null.
                fileFacility?.authorisation?.data?.lastApprover?.let {
                    val approver = toApprovedByItem(it,
                            kronosRepository.nowMillis())
                    approver?.let { list += approver }
                }
                addAmount(list, fileFacility?.requestedAmount())
                addDebtor(list, fileFacility)
                addCreditor(list, fileFacility)
                addRequestDate(list, fileFacility)

                // The file row appears only when a file name exists, and it is clickable only when
                // the file is not private to someone other than the viewer.
                fileFacility?.getFileName()?.let { fileName ->
                    addDetailsItem(BbPaymentDetailsItem.PaymentDetails(
                            title = "File",
                            value = fileName,
                            isClickable = !isPrivateForOthers(data),
                            abaFileConsentId = fileFacility.getConsentId()
                    ), list)
                }
            }
        }

        return list
    }

    override fun canViewDetails(data: DataState<MfaBbFilePaymentDto>): Boolean {
        return !isPrivateForOthers(data)
    }

    private fun addAmount(list: ArrayList<BaseItem<*, *>>, amount: BigDecimal?) {
        amount?.let { list.add(MfaKeyValueItem(title = "Amount", subtitle = amount.formatAmount())) }
    }

    private fun addCreator(list: ArrayList<BaseItem<*, *>>, fileFacility: MfaBbFilePaymentDto?) {
        val creatorFirstName = fileFacility?.initiator?.firstName
        val creatorLastName = fileFacility?.initiator?.lastName
        val creatorMac = fileFacility?.initiator?.mac
        val currentUserMac = fileFacility?.approver?.mac

        // "You" is shown when the initiator's mac is non-null and equals the approver's mac;
        // otherwise the full name is used only when both first and last names exist, so a missing
        // part drops the row.
        val creator =
                if (creatorMac != null && creatorMac == currentUserMac) "You"
                else if (creatorFirstName != null && creatorLastName != null) "${creatorFirstName}" +
                        " ${creatorLastName}" else null

        creator?.let { list.add(MfaKeyValueItem("Created by", creator)) }
    }

    private fun addDebtor(list: ArrayList<BaseItem<*, *>>, fileFacility: MfaBbFilePaymentDto?) {
        // The From row is skipped when no debtor name is returned; a null debtor detail becomes an
        // empty string for both the second line and its accessibility description.
        fileFacility?.getDebtorName(true)?.let { debtorName ->
            debtorName.let {
                val bsb = fileFacility.getDebtorDetails().orEmpty()
                val detail = DurationFormatter.formatBsbAccount(bsb.orEmpty())
                list += KeyDoubleValueItem(
                        title = "From",
                        line1 = it,
                        line2 = bsb,
                        line2ContentDescription = detail
                )
            }
        }
    }

    private fun addPaymentStatus(list: ArrayList<BaseItem<*, *>>, fileFacility: MfaBbFilePaymentDto?) {
        val payStatusAuthData = fileFacility?.authorisation?.data
        // Only the pending-authorisation and partially-authorised statuses add a status row; any
        // other status, or a null one, adds nothing, which is why the else branch can only mean
        // partially authorised.
        payStatusAuthData?.status?.let { status ->
            val authTypes: List<String> = listOf(
                    BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_AUTHORISATION.status,
                    BbPaymentKnownStatus.RESPONSE_STATUS_PARTIALLY_AUTHORISED.status
            )
            if (authTypes.contains(status)) {
                val statusText = when (status) {
                    BbPaymentKnownStatus.RESPONSE_STATUS_PENDING_AUTHORISATION.status -> "Pending approval"
                    else -> "Partially approved"
                }
                list += MfaKeyValueItem("Payment Status", statusText)
            }
        }
    }

    private fun addCreditor(list: ArrayList<BaseItem<*, *>>, fileFacility: MfaBbFilePaymentDto?) {
        // Unlike the From row, the To row is added whenever details exist, showing "Private" for
        // private files and an empty name when none is returned.
        fileFacility ?: return
        val creditorName =
                if (fileFacility.isPrivate()) "Private"
                else fileFacility.getCreditorName(true).orEmpty()
        creditorName.let {
            // The raw creditor details go to the second line unchanged, while its description
            // formats them with null replaced by an empty string.
            val bsb = fileFacility.getCreditorDetails()
            val detail = DurationFormatter.formatBsbAccount(bsb.orEmpty())
            list += KeyDoubleValueItem(
                    title = "To",
                    line1 = it,
                    line2 = bsb,
                    line2ContentDescription = detail
            )
        }
    }

    /**
     * The When row appears only when an execution date is set; its first line formats that date
     * relative to now, and its second fills the next-business-day string with the current time
     * zone abbreviation.
     */
    private fun addRequestDate(list: ArrayList<BaseItem<*, *>>, fileFacility: MfaBbFilePaymentDto?) {
        fileFacility?.request?.fileExecutionDate?.let { fileExecutionDate ->
            val whenDetails = String.format(resources.getString(R.string.mfa_bb_payment_time_next_business_day),
                    DateTimeUtils.getTimeZoneAbbreviation(Date(kronosRepository.nowMillis())))
            list += KeyDoubleValueItem(
                    title = "When",
                    line1 = executionDate(fileExecutionDate,
                            kronosRepository.nowMillis()),
                    line2 = whenDetails
            )
        }
    }

    /**
     * True only when details exist, the file is private and the viewer's mac differs from the
     * initiator's; a missing viewer mac counts as different unless the initiator mac is also null,
     * and no details gives false.
     */
    private fun isPrivateForOthers(fileFacility: DataState<MfaBbFilePaymentDto>): Boolean {
        return fileFacility.details?.let {
            val userMac = fileFacility.userAccount?.mac
            val fileOwnerMac = fileFacility.details?.initiator?.mac
            it.isPrivate() && userMac.let { it != fileOwnerMac }
        } ?: false
    }
}
