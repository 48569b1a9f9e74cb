/*
 * Builds the approval rows for setting a card PIN: an account row when a user account is present,
 * then either an error card with a retry card or the matching card with its product name. The card
 * is found by looking up the request's card id in the loaded card list.
 */
package app.mfa.items

import android.content.res.Resources
import app.mfa.MfaApprovalView
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaCardValueItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.recyclerview.item.MessageCardItem
import au.com.valrevan.recyclerview.item.StatusStyleSet
import au.com.valrevan.recyclerview.item.TryAgainMessageCardItem
import au.com.valrevan.repository.cards.model.Card
import com.valrevan.service.api.card.model.MfaCardSetPinDetailsDto

/**
 * Maps the [MfaCardSetPinDetailsDto] to the list items for MFA card set pin.
 */
class MfaCardSetPinItems(
    private val resources: Resources
) : PaymentTimelineItems<MfaCardSetPinDetailsDto> {

    override fun buildItems(
        data: DataState<MfaCardSetPinDetailsDto>,
        actions: MfaApprovalView?
    ): List<BaseItem<*, *>> {
        val items = ArrayList<BaseItem<*, *>>()
        val userAccount = data.userAccount
        if (userAccount != null) {
            addAccountItem(userAccount, resources, items)
        }
        // A result takes priority over the request details when both are present.
        val details = data.result ?: data.details
        // Error cards appear only when neither a result nor details exists. If those and the error
        // message are all null, only the account row, if any, is returned.
        if (details == null && data.errorMessage != null) {
            items.add(MessageCardItem(message = data.errorMessage, styleSet = StatusStyleSet.Error()))
            items.add(TryAgainMessageCardItem())
        } else if (details != null) {
            val cardList = data.cardList
            var card: Card? = null
            // A linear scan keeps the first card whose id equals the requested card id. A null
            // list or no match leaves card null, and no card rows are added.
            cardList?.let {
                for (element in it) {
                    if (element.id == details.cardId) {
                        card = element
                        break
                    }
                }
            }
            if (card != null) {
                items.add(MfaCardValueItem(card!!))
                // The product name row is added only when both the product and its name are
                // non-null.
                card?.product?.productName?.let { text ->
                    items.add(MfaKeyValueItem("Product name", text))
                }
            }
        }
        return items
    }
}
