/*
 * Turns the loading state of an MFA approval request into an ordered list of recycler items, with
 * rows that draw themselves in Compose through setMqContent. An error card and a try-again card
 * are shown only when there are no details but there is an error message. When details are
 * present, two title rows come first, then one header if there are any accounts, then one row per
 * open account and per closed account. Open accounts are found by matching request resource ids
 * against the state's account list, while closed accounts come straight from the request details.
 */
package app.mfa.items

import android.content.res.Resources
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.account2.formatAccount
import app.account2.formatAccountName
import app.mfa.MfaApprovalView
import app.payment2.StringHelper
import app.res2.R
import app.text.DurationFormatter
import app.theme.AppTheme
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.recyclerview.item.ComposeItem
import au.com.valrevan.recyclerview.item.MessageCardItem
import au.com.valrevan.recyclerview.item.StatusStyleSet
import au.com.valrevan.recyclerview.item.TryAgainMessageCardItem
import au.com.valrevan.recyclerview.viewholder.ComposeViewHolder
import au.com.valrevan.repository.accounts.model.Account
import com.valrevan.service.api.mfa.model.esi.MfaEsiDto
import java.io.Serializable

class EsiMfaItemBuilder(private val resources: Resources) : PaymentTimelineItems<MfaEsiDto> {

    /**
     * Returns an empty list when both details and errorMessage are null. The order of the items
     * added here is the order they appear on screen.
     */
    override fun buildItems(data: DataState<MfaEsiDto>, actions: MfaApprovalView?): List<BaseItem<*, *>> {
        val items = mutableListOf<BaseItem<*, *>>()

        when {
            // Details take priority: if both details and an error are present, the second branch
            // runs and no error card is built.
            data.details == null && data.errorMessage != null -> {
                val errorMessage = data.errorMessage
                val statusStyle = StatusStyleSet.Error()
                items += MessageCardItem(message = errorMessage, styleSet = statusStyle)
                items += TryAgainMessageCardItem()
            }
            data.details != null -> {
                val details = data.details
                val request = details.request

                val userSoftware = resources.getString(R.string.mfa_valrevan_id)
                // Alias, or the MAC when the alias is missing or empty
                val alias = data.userAccount?.alias?.takeIf { it.isNotEmpty() }
                    ?: data.userAccount?.mac
                    ?: ""
                // If userAccount is null, or its alias is empty and its mac is null, the title row
                // shows an empty string.
                items += TitleItem2(TitleItem2.Data(userSoftware, alias))

                val softwareName = resources.getString(R.string.mfa_third_party_provider)
                // A missing request or product name gives an empty content line instead of
                // skipping the row.
                val softwareProductName = request?.softwareProductName ?: ""
                items += TitleItem2(TitleItem2.Data(softwareName, softwareProductName))


                // Each open resource id is mapped to the first account with the same resourceId,
                // and ids with no match are dropped. For example, ids [a, b, c] with accounts for
                // a and c give two rows, in id order. A repeated id gives a repeated row. The
                // result is null when the request or its id list is null.
                val openResources = details.request?.let { req ->
                    req.openResourceIds?.mapNotNull { resourceId ->
                        val accountList: List<Account> = (data.accountList ?: emptyList())
                        accountList.firstOrNull { it.resourceId == resourceId }
                    }
                }

                val closedResources = details.request?.closedAccountDetails

                // Only one header is added, and it comes before any account row, when either the
                // open or the closed list is non-empty.
                if (!openResources.isNullOrEmpty() ||
                    !details.request?.closedAccountDetails.isNullOrEmpty()) {
                    items += HeaderItem2()
                }

                if (!openResources.isNullOrEmpty()) {
                    openResources.forEach { account ->
                        val accountName = account.formatAccountName()
                        val bsbAccountNum = account.formatAccount()
                        items += AccountItem(AccountItem.Data(accountName, bsbAccountNum))
                    }
                }

                if (!closedResources.isNullOrEmpty()) {
                    // A closed account is shown only when its bsb, account number and product name
                    // are all non-empty.
                    closedResources
                        .filter { !it.bsb.isNullOrEmpty() && !it.accountNumber.isNullOrEmpty() && it.productName.isNotEmpty() }
                        .forEach { account ->
                            val accountName = account.productName
                            // The second line is the formatted bsb, then two spaces, a pipe and
                            // two spaces, then the account number.
                            val bsbAccountNum = "${StringHelper.formatPostcode(account.bsb)}  |  ${account.accountNumber}"
                            items += AccountItem(AccountItem.Data(accountName, bsbAccountNum))
                        }
                }
            }
        }

        return items
    }

    /**
     * Returns the drawable resource id of the icon for this item type.
     */
    override fun getIconRes(): Int = R.drawable.ic_mfa_esi

    /**
     * Draws an account row with the name in the primary colour above the bsb and account text in
     * the secondary colour.
     */
    class AccountItem(data: AccountItem.Data) : ComposeItem<AccountItem.Data>(data) {
        override fun onBindViewHolder(holder: ComposeViewHolder, itemAdapterListener: ItemAdapterListener) {
            holder.setMqContent {
                Column(Modifier.padding(bottom = AppTheme.spacing.spacingBottom)) {
                    Text(
                        text = item.name,
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.title
                    )

                    Text(
                        modifier = Modifier
                            .padding(top = AppTheme.spacing.spacingTop)
                            .semantics {
                                // Screen readers get the text from formatBsbAccount instead of
                                // reading the raw display string.
                                contentDescription = DurationFormatter.formatBsbAccount(item.bsbAccountNum)
                            },
                        text = item.bsbAccountNum,
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.subtitle
                    )
                }
            }
        }

        /**
         * Serializable, so the row data can be kept wherever the item framework stores item data.
         */
        data class Data(val name: String, val bsbAccountNum: String) : Serializable
    }

    /**
     * Every header carries the fixed data "Header" and reuses the single shared layout lambda
     * instead of building new content on each bind.
     */
    private class HeaderItem2 : ComposeItem<String>("Header") {
        override fun onBindViewHolder(holder: ComposeViewHolder, itemAdapterListener: ItemAdapterListener) {
            holder.setMqContent(MfaLayoutSingletons.layoutLambda)
        }
    }

    /**
     * A two-line row: the title is a headline in the secondary colour, with the content as a title
     * in the primary colour below it.
     */
    private class TitleItem2(data: TitleItem2.Data) : ComposeItem<TitleItem2.Data>(data) {

        data class Data(
            val title: String,
            val content: String
        ) : Serializable

        override fun onBindViewHolder(holder: ComposeViewHolder, itemAdapterListener: ItemAdapterListener) {
            holder.setMqContent {
                Column(Modifier.padding(bottom = AppTheme.spacing.spacingBottom)) {
                    Text(
                        text = item.title,
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.headline
                    )

                    Text(
                        modifier = Modifier.padding(top = AppTheme.spacing.spacingTop),
                        text = item.content,
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.title
                    )
                }
            }
        }
    }

}
