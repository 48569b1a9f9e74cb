/*
 * Builds the recover-password approval rows: an account row when a user account is present,
 * otherwise an empty list; actions are not used.
 */
package app.mfa.items

import android.content.res.Resources
import app.mfa.MfaApprovalView
import au.com.valrevan.chainreaction.item.BaseItem
import com.valrevan.service.api.authentication.model.RecoverPasswordRequestDto
import java.util.ArrayList

class RecoverPasswordItemMapper(private val resources: Resources) : PaymentTimelineItems<RecoverPasswordRequestDto> {
    override fun buildItems(data: DataState<RecoverPasswordRequestDto>, actions: MfaApprovalView?): List<BaseItem<*, *>> {
        val items = ArrayList<BaseItem<*, *>>()
        data.userAccount?.let { ua ->
            addAccountItem(ua, resources, items)
        }

        return items
    }
}
