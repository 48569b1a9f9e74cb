/*
 * Exposes the item's kronosRepository time as a () -> Long, read again on each invoke.
 */
package au.com.valrevan.authenticator.pendingaction.view.viewholder

import au.com.valrevan.authenticator.pendingaction.view.item.PendingActionItem

internal class KronosTimeSupplier(private val item: PendingActionItem) : () -> Long {
    override fun invoke(): Long {
        return item.kronosRepository.nowMillis()
    }
}
