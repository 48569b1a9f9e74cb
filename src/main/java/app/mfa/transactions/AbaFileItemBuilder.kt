/*
 * Builds the display rows for an ABA file's transactions: each creditor becomes a "To: " row and
 * each debtor a "From: " row, with the amount formatted and an optional highlight icon on the
 * name. The file type sets which group comes first. The page token and error flag decide what, if
 * anything, is appended after the rows. When the name-formatter flag is on, each name and its
 * highlight flag come from BulkBpayItemMapper; otherwise the raw account name is shown with no
 * icon.
 */
package app.mfa.transactions

import app.accounts.AmountFormatter
import app.mfa.items.BulkBpayItemMapper
import app.res.DrawableIds
import au.com.valrevan.authenticator.mfa.view.MfaPaginationErrorItem
import au.com.valrevan.authenticator.mfa.view.widget.MfaPaginationSpaceItem
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MFAFileTransactionItem
import au.com.valrevan.repository.mfa.model.ABAType
import au.com.valrevan.repository.mfa.model.MfaAbaFileDetails
import au.com.valrevan.utils.ResourceProvider

class AbaFileItemBuilder(
    private val stringProvider: ResourceProvider
) {

    /**
     * hasError only matters while the page token is non-blank: with token "abc" and hasError true
     * the result ends in an error item, but with a null or blank token no trailing item is added,
     * even if hasError is true.
     */
    fun buildItems(
        transactions: MfaAbaFileDetails,
        hasBulkBpayNameFormatter: Boolean,
        hasError: Boolean
    ): List<BaseItem<*, *>> {

        val creditorItems = transactions.creditors.map { transaction ->
            // first: the name to show, second: whether it gets the highlight icon
            val name = if (hasBulkBpayNameFormatter) {
                // toPartyDisplay yields the name to show plus a flag for the highlight icon,
                // matching the Pair built in the else branch.
                BulkBpayItemMapper.toPartyDisplay(transaction.accountName)
            } else {
                Pair(transaction.accountName, false)
            }
            MFAFileTransactionItem(
                transactionDirection = "To: ",
                accountName = name.first,
                accountNameIconResId = highlightIcon(name.second),
                bsbAcctNo = transaction.accountNumberAndBsb,
                amount = AmountFormatter.formatAmount(transaction.amount)
            )
        }
        val debitorItems = transactions.debtors.map { transaction ->
            val name = if (hasBulkBpayNameFormatter) {
                BulkBpayItemMapper.toPartyDisplay(transaction.accountName)
            } else {
                Pair(transaction.accountName, false)
            }
            MFAFileTransactionItem(
                transactionDirection = "From: ",
                accountName = name.first,
                accountNameIconResId = highlightIcon(name.second),
                bsbAcctNo = transaction.accountNumberAndBsb,
                amount = AmountFormatter.formatAmount(transaction.amount)
            )
        }

        // Only DD and TRF are handled, with no else branch, so any further ABAType value would
        // need its own branch here.
        return when (transactions.type) {
            ABAType.DD -> {
                val creditors = creditorItems + debitorItems
                val loadingIndicator = MfaPaginationSpaceItem()
                val errorItem =
                    MfaPaginationErrorItem(data = MfaPaginationErrorItem.ErrorIconData())
                when {
                    // A null or blank page token ends the list with the rows alone. Otherwise an
                    // error item follows if the last load failed, or a pagination space item
                    // follows if not.
                    transactions.pageToken.isNullOrBlank() -> creditors
                    hasError -> creditors + errorItem
                    else -> creditors + loadingIndicator
                }
            }
            ABAType.TRF -> {
                // For TRF the debtor rows come first, the reverse of the DD order.
                val debitor = debitorItems + creditorItems
                val loadingIndicator = MfaPaginationSpaceItem()
                val errorItem =
                    MfaPaginationErrorItem(data = MfaPaginationErrorItem.ErrorIconData())
                when {
                    transactions.pageToken.isNullOrBlank() -> debitor
                    hasError -> debitor + errorItem
                    else -> debitor + loadingIndicator
                }
            }
        }
    }

    /**
     * Null means the name row shows no icon.
     */
    private fun highlightIcon(highlighted: Boolean): Int? {
        return if (highlighted) DrawableIds.highlightIcon else null
    }
}
