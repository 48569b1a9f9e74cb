/*
 * Builds the rows shown for approving a browser registration request. The user's account row comes
 * first, then either an error card and a try-again card, or the browser name, the request time and
 * an optional map of where the request came from. Any detail that is missing simply drops its row,
 * except the browser name, which falls back to a fixed label.
 */
package app.mfa.items

import android.content.res.Resources

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.mfa.view.MfaMapItem
import au.com.valrevan.recyclerview.item.MessageCardItem
import au.com.valrevan.recyclerview.item.StatusStyleSet
import au.com.valrevan.recyclerview.item.TryAgainMessageCardItem
import au.com.valrevan.repository.mfa.model.BrowserRegisterRequestDetails
import au.com.valrevan.utils.DateUtils2
import app.mfa.MfaApprovalView

class BrowserRegisterItemBuilder(private val resources: Resources) : PaymentTimelineItems<BrowserRegisterRequestDetails> {

    override fun buildItems(
        data: DataState<BrowserRegisterRequestDetails>,
        approvalView: MfaApprovalView?
    ): List<BaseItem<*, *>> {
        val items = mutableListOf<BaseItem<*, *>>()

        // The account row is added before the error check, so it appears even when details are
        // missing or failed.
        data.userAccount?.let { addAccountItem(it, resources, items) }

        val details = data.details
        val errorMessage = data.errorMessage

        if (details == null && errorMessage != null) {
            items += MessageCardItem(message = errorMessage, styleSet = StatusStyleSet.Error())
            items += TryAgainMessageCardItem()
            return items
        }

        if (details == null) return items

        // A null browser type still produces a row, labelled "Unknown".
        val browserName = details.browserType ?: "Unknown"
        items += MfaKeyValueItem("Browser", browserName)

        // The numeric timestamp is formatted to an ISO string with an offset, then reformatted for
        // display; a null at either step leaves out the row.
        val dateAndTime = details.timestamp
            ?.let { with(DateUtils2) { it.toLong().formatTimestamp("yyyy-MM-dd'T'HH:mm:ssZZZZZ") } }
            ?.let { with(DateUtils2) { it.formatIsoDateTime() } }

        dateAndTime?.let { items += MfaKeyValueItem("Date and time", it) }

        // A null or blank address is passed on as null.
        val addressText = details.address.takeIf { !it.isNullOrBlank() }
        // The map row needs both coordinates; it shows no marker and uses a fixed zoom level of
        // 10.
        if (details.long != null && details.lat != null) {
            items += MfaMapItem(
                title = "Near",
                longitude = details.long!!,
                latitude = details.lat!!,
                showMarker = false,
                zoomLevel = 10f,
                addressText
            )
        }

        return items
    }

}
