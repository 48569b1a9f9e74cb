package app.mfa.items

import android.content.res.Resources
import app.mfa.MfaApprovalView
import app.res2.R
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.repository.useraccount.model.UserAccount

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
     * The icon of this kind of request; null for none.
     */
    fun getIconRes(): Int? = null

    /**
     * Adds the row of the login that approves the request, and returns it.
     */
    fun addAccountItem(userAccount: UserAccount, context: Resources, items: MutableList<BaseItem<*, *>>): MfaKeyValueItem =
        ActivityItemDefaults.mechanismItem(this, userAccount, context, items)

    /**
     * The shared bodies of the builders' default rows.
     */
    object ActivityItemDefaults {
        fun <T> mechanismItem(
            timelineItems: PaymentTimelineItems<T>,
            userAccount: UserAccount,
            resources: Resources,
            items: MutableList<BaseItem<*, *>>
        ): MfaKeyValueItem = MfaKeyValueItem(resources.getString(R.string.mfa_account), userAccount.mac).also { items.add(it) }
    }

    /**
     * Shows no rows.
     */
    class DefaultTimelineItems<T> : PaymentTimelineItems<T> {
        override fun buildItems(data: DataState<T>, view: MfaApprovalView?): List<BaseItem<*, *>> = emptyList()
    }
}
