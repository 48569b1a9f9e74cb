/*
 * Turns the loaded state of a joint cash management account approval into an ordered list of rows.
 * An optional account row comes first. It is followed either by an error card with a retry card,
 * or by request details: requestor, fixed product and account type, joint holder, tax file number
 * status, request date and time left. Time left comes from an explicit expiry date, or else from
 * the creation date plus the time-to-live days, measured against the injected time source.
 */
package app.mfa.items

import android.content.res.Resources
import app.mfa.MfaApprovalView
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.keyvalue.KeyDoubleValueItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.recyclerview.item.MessageCardItem
import au.com.valrevan.recyclerview.item.StatusStyleSet
import au.com.valrevan.recyclerview.item.TryAgainMessageCardItem
import au.com.valrevan.repository.useraccount.model.UserAccount
import au.com.valrevan.utils.DateUtils
import au.com.valrevan.utils.runIfTrue
import com.valrevan.service.api.cmajointapproval.model.isTfnSupplied
import com.valrevan.service.api.mfa.model.Event
import com.valrevan.service.api.mfa.model.KnownTaskStatus
import com.valrevan.service.api.mfa.model.TaskDto
import com.valrevan.service.api.mfa.model.payment.MfaCmaJointApprovalActivityDetailsWrapperDto
import time.TimeSource

/**
 * Builds the detail rows for a joint cash management account approval activity. Only buildItems
 * has its own logic; every other member is PaymentTimelineItems' default.
 */
internal class CmaJointApprovalItemBuilder(
    private val resources: Resources,
    private val kronosRepository: TimeSource,
) : PaymentTimelineItems<MfaCmaJointApprovalActivityDetailsWrapperDto> {
    override fun buildItems(
        data: DataState<MfaCmaJointApprovalActivityDetailsWrapperDto>,
        listActions: MfaApprovalView?,
    ): List<BaseItem<*, *>> {
        val items = mutableListOf<BaseItem<*, *>>()
        // The account row is added before anything else, so it appears above the error cards as
        // well as above the details.
        data.userAccount?.let { addAccountItem(it, resources, items) }
        // resolveDto prefers the result over the details, so a result replaces details once both
        // exist.
        when (val dto = data.resolveDto()) {
            null -> {
                // With no data and no error message, only the account row (if any) is returned,
                // which may be an empty list.
                if (data.errorMessage != null) {
                    items.add(MessageCardItem(message = data.errorMessage, styleSet = StatusStyleSet.Error()))
                    items.add(TryAgainMessageCardItem())
                }
            }

            else -> {
                // A null or blank requestor name omits the row rather than showing an empty value.
                dto.data?.request?.primaryApplicant?.name?.let { name ->
                    name.isNotBlank().runIfTrue {
                        items.add(MfaKeyValueItem(title = "Requestor Name", subtitle = name))
                    }
                }
                items.add(MfaKeyValueItem(title = "Product name", subtitle = "Cash Management Account"))
                items.add(MfaKeyValueItem(title = "Account type", subtitle = "Joint"))
                // Only the first related party is read; any further parties are ignored.
                val relatedParty = dto.data?.request?.relatedParties?.firstOrNull()
                relatedParty?.name?.let { name ->
                    name.isNotBlank().runIfTrue {
                        items.add(MfaKeyValueItem(title = "Joint holder", subtitle = name))
                    }
                }
                // A missing related party or missing tfnDetails counts as not supplied, so this
                // row is always shown.
                val jointTfnSupplied = relatedParty?.tfnDetails
                    ?.let { isTfnSupplied(it) } ?: false
                items.add(MfaKeyValueItem(title = "Joint holder tax file number", subtitle = if (jointTfnSupplied) "Supplied" else "Not supplied"))
                val yourTfnSupplied = relatedParty?.tfnDetails
                    ?.let { isTfnSupplied(it) } ?: false
                items.add(MfaKeyValueItem(title = "Your tax file number", subtitle = if (yourTfnSupplied) "Supplied" else "Not supplied"))
                // The row is dropped when the creation date is missing, toDisplayDate returns
                // null, or the display text is blank.
                dto.data?.request?.createdDate?.let { isoDate ->
                    DateUtils.toDisplayDate(isoDate)?.let { displayDate ->
                        displayDate.isNotBlank().runIfTrue {
                            items.add(MfaKeyValueItem(title = "Date of request", subtitle = displayDate))
                        }
                    }
                }

                // Prefer the explicit expiry date; otherwise derive it from the creation date and time to live.
                dto.data?.request?.expiryDate
                    ?.let { ExpiryUtils.nonBlankOrNull(it) }
                    ?.let { expiryDate ->
                        items.add(MfaKeyValueItem(title = "Time left", subtitle = ExpiryUtils.formatExpiry(expiryDate, kronosRepository.nowMillis())))
                    }
                    ?: run {
                        // Reached only when the expiry date is missing or blank, because items.add
                        // on the list returns true and keeps the chain above non-null.
                        val createdDate = dto.data?.request?.createdDate
                        val ttlDays = dto.data?.request?.timeToLive?.toInt()
                        // Both the creation date and time to live are required. For example, a
                        // seven-day time to live yields the creation instant plus seven days,
                        // which describeExpiry compares with now.
                        if (createdDate != null && ttlDays != null) {
                            val expiryMillis = DateUtils.getMillisAfterDays(createdDate, ttlDays)
                            // An expiry that getMillisAfterDays cannot compute leaves out the
                            // time-left row.
                            if (expiryMillis != null) {
                                items.add(MfaKeyValueItem(title = "Time left", subtitle = ExpiryUtils.describeExpiry(expiryMillis, kronosRepository.nowMillis())))
                            }
                        }
                    }
            }
        }
        return items
    }

    /**
     * The result is used when non-null; otherwise the details, which may also be null.
     */
    private fun DataState<MfaCmaJointApprovalActivityDetailsWrapperDto>.resolveDto(): MfaCmaJointApprovalActivityDetailsWrapperDto? = result ?: details
}
