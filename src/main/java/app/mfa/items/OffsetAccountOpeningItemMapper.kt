/*
 * Turns the fetched details of an offset account opening request into rows for the approval
 * screen. buildItems reads the request, the user account and the error message from the DataState.
 * If the request is missing and an error is present, it shows an error card and a retry card. If a
 * request is present, it shows the account, product, account type and holder rows.
 */
package app.mfa.items

import android.content.res.Resources
import app.mfa.MfaApprovalView
import app.res2.ResourceIds
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.recyclerview.item.MessageCardItem
import au.com.valrevan.recyclerview.item.StatusStyleSet
import au.com.valrevan.recyclerview.item.TryAgainMessageCardItem
import com.valrevan.service.api.mfa.model.payment.MfaOffsetAccountOpeningActivityDetailsWrapperDto
import time.TimeSource

/** Maps an Offset account opening request to detail items. */
class OffsetAccountOpeningItemMapper(
    private val resources: Resources,
    private val kronosRepository: TimeSource,
) : PaymentTimelineItems<MfaOffsetAccountOpeningActivityDetailsWrapperDto> {

    override fun buildItems(
        data: DataState<MfaOffsetAccountOpeningActivityDetailsWrapperDto>,
        approvalView: MfaApprovalView?
    ): List<BaseItem<*, *>> {
        val items = mutableListOf<BaseItem<*, *>>()

        // Only the request decides the branch; with neither a request nor an error message, no
        // case matches and an empty list is returned.
        val request = data.details?.data?.request
        when {
            request == null && data.errorMessage != null -> {
                items.add(
                    MessageCardItem(
                        styleSet = StatusStyleSet.Error(),
                        message = data.errorMessage
                    )
                )
                items.add(TryAgainMessageCardItem())
            }
            request != null -> {
                // The account row comes first, and only when a user account is present.
                data.userAccount?.let { addAccountItem(it, resources, items) }
                items.add(MfaKeyValueItem(
                    "Product",
                    resources.getString(ResourceIds.offsetAccountProductName)
                ))
                // Any non-empty relatedParties list makes the account Joint; a null or empty list
                // gives Single.
                val type = if (!request.relatedParties.isNullOrEmpty()) "Joint" else "Single"
                items.add(MfaKeyValueItem("Account type", type))
                if (type == "Joint") {
                    // Only the first related party is shown; if that party has no name, no holder
                    // row appears even though the type reads Joint.
                    request.relatedParties?.firstOrNull()?.name?.let { name ->
                        items.add(MfaKeyValueItem("Joint account holder", name))
                    }
                }
            }
        }

        return items
    }
}
