/*
 * Builds the display rows for approving an MfaAoEsiDto request. It adds an account row when the
 * state carries a user account, then a "Date & time" row made from the request's creation
 * timestamp.
 */
package app.mfa.items

import android.content.res.Resources
import app.mfa.MfaApprovalView
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.utils.DateUtils2
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoEsiDto

class AoEsiItemMapper(
    private val resources: Resources
) : PaymentTimelineItems<MfaAoEsiDto> {

    /**
     * Row order is fixed: the account row comes before the date row. Each row is skipped when its
     * source is null, so the list can be empty.
     */
    override fun buildItems(data: DataState<MfaAoEsiDto>, actions: MfaApprovalView?): List<BaseItem<*, *>> {
        val items = mutableListOf<BaseItem<*, *>>()

        data.userAccount?.let {
            addAccountItem(it, resources, items)
        }

        data.details?.request?.creationDateTime?.let { rawOrderDate ->
            // convert UTC timestamp to Sydney time with a lower-case am/pm marker
            val rawOrderDateValue = DateUtils2.convertDateFormat(
                rawOrderDate,
                inputFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                outputFormat = "dd MMMM yyyy hh:mma",
                inputTimeZone = "UTC",
                outputTimeZone = "Australia/Sydney",
            ).replace(
                oldValue = "AM",
                newValue = "am"
            ).replace(
                oldValue = "PM",
                newValue = "pm"
            )
            // Example: the "hh:mma" pattern yields a time such as "03:15PM", which the
            // replacements turn into "03:15pm". The title is a literal string, not a string
            // resource.
            items.add(MfaKeyValueItem(title = "Date & time", subtitle = rawOrderDateValue))
        }

        return items
    }
}
