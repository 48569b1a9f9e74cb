/*
 * Turns an offset account application that is being submitted into rows for the approval screen.
 * It uses the same error and retry layout as the offset opening mapper, then adds the request date
 * and a countdown to expiry. The countdown compares an expiry instant, derived from createdDate
 * and timeToLive, with the current time from the injected TimeSource. The row therefore reflects
 * the moment buildItems runs.
 */
package app.mfa.items

import android.content.res.Resources
import app.res2.ResourceIds
import com.valrevan.service.api.mfa.model.payment.MfaOpeningAccountSubmittingActivityDetailsWrapperDto
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.recyclerview.item.MessageCardItem
import au.com.valrevan.recyclerview.item.StatusStyleSet
import au.com.valrevan.recyclerview.item.TryAgainMessageCardItem
import au.com.valrevan.utils.DateUtils2
import app.mfa.MfaApprovalView
import time.TimeSource

/** Maps an Offset account opening application being submitted to detail items. */
class OpeningAccountSubmittingItemMapper(
    private val resources: Resources,
    private val kronosRepository: TimeSource,
) : PaymentTimelineItems<MfaOpeningAccountSubmittingActivityDetailsWrapperDto> {

    override fun buildItems(
        data: DataState<MfaOpeningAccountSubmittingActivityDetailsWrapperDto>,
        approvalView: MfaApprovalView?
    ): List<BaseItem<*, *>> {
        val items = mutableListOf<BaseItem<*, *>>()

        // Only the application decides the branch; with neither an application nor an error
        // message, the list comes back empty.
        val application = data.details?.data?.application
        when {
            application == null && data.errorMessage != null -> {
                items.add(
                    MessageCardItem(
                        styleSet = StatusStyleSet.Error(),
                        message = data.errorMessage
                    )
                )
                items.add(TryAgainMessageCardItem())
            }
            application != null -> {
                data.userAccount?.let { addAccountItem(it, resources, items) }
                items.add(MfaKeyValueItem(
                    "Product",
                    resources.getString(ResourceIds.offsetAccountProductName)
                ))
                // The date row is skipped when createdDate is null or when DateUtils2 returns null
                // for it.
                application.createdDate?.let {
                    with(DateUtils2) { it.toDisplayDate() }?.let { d ->
                    items.add(MfaKeyValueItem("Date of request", d))}
                }

                // Joint depends on payload.relatedParties being non-empty; a null payload or null
                // list counts as Single.
                val type = if (!application.payload?.relatedParties.isNullOrEmpty()) "Joint" else "Single"
                items.add(MfaKeyValueItem("Account type", type))
                if (type == "Joint") {
                    // Unlike the type check, the holder name is read from primaryApplicant rather
                    // than from relatedParties.
                    application.payload?.primaryApplicant?.name?.let { name ->
                        items.add(MfaKeyValueItem("Joint account holder", name))
                    }
                }
                val createdDate = application.createdDate
                val ttl = application.timeToLive
                // Both values are needed to derive an expiry; when getMillisAfterDays returns
                // null, the Time left row is left out.
                if (createdDate != null && ttl != null) {
                    // The expiry is widened to Long and passed to describeExpiry together with the
                    // current time, which produces the text shown.
                    DateUtils2.getMillisAfterDays(createdDate, ttl)?.let { expiryMillis ->
                        items.add(
                            MfaKeyValueItem(
                                "Time left",
                                ExpiryUtils.describeExpiry(
                                    expiryMillis.toLong(),
                                    kronosRepository.nowMillis()
                                )
                            )
                        )
                    }
                }
            }
        }

        return items
    }
}
