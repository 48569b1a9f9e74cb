/*
 * Builds the VRR submit list. It shows an error card and a try-again card when eligibility is
 * missing and an error exists. Otherwise it shows a header and one row per eligible account.
 */
package app.mfa.items

import app.account2.formatAccount
import app.account2.formatAccountName
import android.content.res.Resources
import app.mfa.MfaApprovalView
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.recyclerview.item.MessageCardItem
import au.com.valrevan.recyclerview.item.StatusStyleSet
import au.com.valrevan.recyclerview.item.TryAgainMessageCardItem
import au.com.valrevan.repository.accounts.model.Account
import au.com.valrevan.repository.mfa.model.MfaVrrSubmit
import res.ResIds

internal class VrrSubmitItemMapper(private val resources: Resources): PaymentTimelineItems<MfaVrrSubmit> {

    override fun buildItems(data: DataState<MfaVrrSubmit>, actions: MfaApprovalView?): List<BaseItem<*, *>> {
        val itemList = ArrayList<BaseItem<*, *>>()
        val eligibility = data.details?.eligibility

        when {
            eligibility == null && data.errorMessage != null -> {
                itemList.add(MessageCardItem(styleSet = StatusStyleSet.Error(), message = data.errorMessage))
                itemList.add(TryAgainMessageCardItem())
            }
            eligibility != null ->{
                // Keeps eligible entries in eligibility order. A repeated id adds that account
                // twice.
                val list = eligibility.accounts.filter{it.eligible}.map { x -> x.resourceId }
                val accounts = ArrayList<Account>()
                // An id with no matching account is skipped. A null accountList leaves only the
                // header.
                list.forEach { id ->
                    data.accountList?.find { account ->  account.resourceId == id }?.let { accounts.add(it) }
                }
                itemList.add(HeaderItem())
                accounts.forEach { account ->
                    itemList.add(VrrAccountItem(VrrAccountItem.Data(account.formatAccountName(), account.formatAccount())))
                }
            }
        }
        return itemList
    }

    /**
     * The list size limit comes from the ResIds.vrrSubmit resource.
     */
    override fun maxItems() = ResIds.vrrSubmit
}
