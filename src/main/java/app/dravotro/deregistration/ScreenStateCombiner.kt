/*
 * Pairs a captured DataState with the list items built from it and the layout's maximum item
 * count, emitted as one Triple per state change.
 */
package app.dravotro.deregistration

import au.com.valrevan.chainreaction.item.BaseItem

import app.mfa.items.DataState
import app.mfa.items.PaymentTimelineItems

internal class ScreenStateCombiner<T>(
    private val data: DataState<T>,
    private val layoutManager: PaymentTimelineItems<T>,
) : (Int) -> Triple<DataState<T>, List<BaseItem<*, *>>, Int?> {
    /**
     * Each call rebuilds the items from the same captured data.
     */
    override fun invoke(it: Int): Triple<DataState<T>, List<BaseItem<*, *>>, Int?> {
        return Triple(
            data,
            layoutManager.buildItems(data, null),
            layoutManager.maxItems()
        )
    }
}
