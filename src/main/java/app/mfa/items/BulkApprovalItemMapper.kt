/*
 * Maps bulk approval data to timeline items, but always yields an empty list whatever the state or
 * view.
 */
package app.mfa.items

import app.mfa.MfaApprovalView
import au.com.valrevan.chainreaction.item.BaseItem
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkApprovalDto

class BulkApprovalItemMapper : PaymentTimelineItems<MfaBbBulkApprovalDto> {

    override fun buildItems(state: DataState<MfaBbBulkApprovalDto>, view: MfaApprovalView?): List<BaseItem<*, *>> {
        return emptyList()
    }
}
