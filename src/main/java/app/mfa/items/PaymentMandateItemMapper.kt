/*
 * Turns a payment mandate's data state into the ordered list of rows shown for approval. Each
 * section helper is handed the same mutable list in turn, so the call order sets the row order,
 * and the schedule section gets the current instant from the time source.
 */
package app.mfa.items

import android.content.Context
import android.content.res.Resources
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.repository.payto.model.PaymentMandate
import au.com.valrevan.utils.ResourceProvider
import app.mfa.MfaApprovalView
import time.TimeSource

internal class PaymentMandateItemMapper(
    private val context: Context,
    private val resources: Resources,
    private val stringProvider: ResourceProvider,
    private val kronosRepository: TimeSource,
) : PaymentTimelineItems<PaymentMandate> {
    override fun buildItems(data: DataState<PaymentMandate>, actions: MfaApprovalView?): List<BaseItem<*, *>> {
        val items = mutableListOf<BaseItem<*, *>>()

        // From account
        data.userAccount?.let { addAccountItem(it, resources, items) }

        // Without mandate details only the optional account row is returned, so an empty state
        // yields an empty list.
        val mandate = data.details ?: return items
        addInitiatingParty(mandate, stringProvider, context, items)
        addDebtorDetails(mandate, data.accountList, context, stringProvider, items)

        addDescription(mandate, stringProvider, context, items)
        addAmountRange(mandate, stringProvider, context, items)
        // The clock is read at build time, so rebuilding later can change the schedule rows.
        addScheduleDetails(mandate, kronosRepository.nowInstant(), stringProvider, context, items)
        addUltimateDebtorName(mandate, stringProvider, context, items)
        addFirstLastAmount(mandate, stringProvider, context, items)
        addPurpose(mandate, stringProvider, context, items)
        addTransferArrangement(mandate, stringProvider, context, items)
        addDebtorReference(mandate, stringProvider, context, items)
        addPaymentDates(mandate, stringProvider, context, items)

        return items
    }
}
