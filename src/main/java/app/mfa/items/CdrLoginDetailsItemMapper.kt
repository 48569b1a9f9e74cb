/*
 * Builds the key-value rows shown when approving a CDR login. The rows follow a fixed order: the
 * user's account item first, then the third-party provider name, then the request's creation time.
 * Each row is added only when its source value is present, so a missing request leaves at most the
 * account row.
 */
package app.mfa.items

import android.content.res.Resources
import app.mfa.MfaApprovalView
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.utils.DateUtils2.convertDateFormat
import com.valrevan.service.api.mfa.model.cdr.MfaCdrLoginDetailsDto

class CdrLoginDetailsItemMapper(private val resources: Resources) : PaymentTimelineItems<MfaCdrLoginDetailsDto> {

    override fun buildItems(state: DataState<MfaCdrLoginDetailsDto>, view: MfaApprovalView?): List<BaseItem<*, *>> {
        val items = arrayListOf<BaseItem<*, *>>()

        state.userAccount?.let { addAccountItem(it, resources, items) }

        state.details?.request?.let { details ->
            details.adrName?.let { items.add(MfaKeyValueItem("Third-party provider", it)) }
        }

        // The timestamp is read as UTC with milliseconds and shown in Sydney time. The output is
        // day, full month, year and 12-hour time, and the marker is then lowercased, so 09:05PM
        // becomes 09:05pm.
        state.details?.request?.let { details ->
            details.creationDateTime?.let { date ->
                val creationTime = convertDateFormat(
                    date,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "dd MMMM yyyy hh:mma",
                    "UTC",
                    "Australia/Sydney",
                    true
                )
                    .replace("AM", "am")
                    .replace("PM", "pm")

                items.add(MfaKeyValueItem("Date & time", creationTime))
            }
        }

        return items
    }
}
