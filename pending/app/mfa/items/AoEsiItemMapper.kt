package app.mfa.items

import android.content.res.Resources
import app.mfa.MfaApprovalView
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.utils.convertDateFormat
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoEsiDto

class AoEsiItemMapper(
    private val resources: Resources
) : PaymentTimelineItems<MfaAoEsiDto> {

    override fun buildItems(data: DataState<MfaAoEsiDto>, actions: MfaApprovalView?): List<BaseItem<*, *>> {
        val items = mutableListOf<BaseItem<*, *>>()

        // The account row is added first and only when an account is present, so it always comes
        // before the date row.
        data.userAccount?.let {
            buildAccountItem(account = it, resources = resources, items = items)
        }

        // The date row is left out when creationDateTime is missing. The source pattern requires
        // milliseconds and a literal Z suffix.
        data.details?.request?.creationDateTime?.let { rawOrderDate ->
            // convert UTC timestamp to Sydney time with a lower-case am/pm marker
            val rawOrderDateValue = rawOrderDate.convertDateFormat(
                sourceFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                destFormat = "dd MMMM yyyy hh:mma",
                sourceTimeZoneId = "UTC",
                destTimeZoneId = "Australia/Sydney",
                isForPrettyTime = true
            ).replace(
                oldValue = "AM",
                newValue = "am"
            ).replace(
                oldValue = "PM",
                newValue = "pm"
            )
            // This label is a fixed string rather than a string resource.
            items.add(MfaKeyValueItem(keyString = "Date & time", valueString = rawOrderDateValue))
        }

        return items
    }
}
