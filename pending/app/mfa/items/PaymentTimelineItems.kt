package app.mfa.items

import app.mfa.MfaApprovalView
import au.com.valrevan.chainreaction.item.BaseItem

/**
 * Builds the rows that show one MFA request's details, from the request's current state. Each
 * kind of request has its own builder; a screen with no rows of a kind uses DefaultTimelineItems.
 */
interface PaymentTimelineItems<T> {

    fun buildItems(data: DataState<T>, view: MfaApprovalView?): List<BaseItem<*, *>>

    /**
     * The most rows the list shows for this kind of request; null leaves the list unbounded.
     */
    fun maxItems(): Int? = null

    /**
     * True while there are no details to show, which hides the payment details.
     */
    fun isDataEmpty(data: DataState<T>): Boolean = data.details == null

    fun isSupported(data: DataState<T>): Boolean = true

    fun canApprove(data: DataState<T>): Boolean = true

    fun canViewDetails(data: DataState<T>): Boolean = false

    /**
     * Shows no rows.
     */
    class DefaultTimelineItems<T> : PaymentTimelineItems<T> {
        override fun buildItems(data: DataState<T>, view: MfaApprovalView?): List<BaseItem<*, *>> = emptyList()
    }
}
