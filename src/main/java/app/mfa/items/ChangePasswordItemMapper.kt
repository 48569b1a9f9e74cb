/*
 * Builds the timeline items for a change-password MFA detail. It adds one account item through
 * addAccountItem when the data state holds a userAccount, and otherwise returns an empty list;
 * actions are not used.
 */
package app.mfa.items

import android.content.res.Resources
import app.mfa.MfaApprovalView
import au.com.valrevan.chainreaction.item.BaseItem
import com.valrevan.service.api.user.model.ChangePasswordMfaDetailsDto

class ChangePasswordItemMapper(
    private val resources: Resources,
) : PaymentTimelineItems<ChangePasswordMfaDetailsDto> {

    override fun buildItems(
        data: DataState<ChangePasswordMfaDetailsDto>,
        actions: MfaApprovalView?,
    ): List<BaseItem<*, *>> {
        val items = mutableListOf<BaseItem<*, *>>()
        data.userAccount?.let {
            addAccountItem(it, resources, items)
        }
        return items
    }
}
