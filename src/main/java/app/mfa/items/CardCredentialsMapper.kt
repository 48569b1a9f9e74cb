package app.mfa.items

import android.content.res.Resources
import app.mfa.MfaApprovalView
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaCardValueItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.repository.cards.model.Card
import com.valrevan.service.api.card.model.CardCredentialsRequestDto

/**
 * Builds the MFA rows for a card credentials request: the account, then the matching card and its
 * product name.
 */
class CardCredentialsMapper(private val resources: Resources) :
    PaymentTimelineItems<CardCredentialsRequestDto> {

    companion object {}

    override fun buildItems(
        data: DataState<CardCredentialsRequestDto>,
        actions: MfaApprovalView?
    ): List<BaseItem<*, *>> = ArrayList<BaseItem<*, *>>().also { itemList ->

        //make sure we render the account at the top if account is available
        data.userAccount?.also { addAccountItem(it, resources, itemList) }

        // With no card list, only the account row is shown.
        val cardList = data.cardList ?: return itemList

        // Find the card the request refers to; without it only the account is shown
        val card: Card = cardList.firstOrNull { cardItem ->
            cardItem.resourceId == data.details?.resourceId
        } ?: return itemList

        // show card value
        itemList.add(MfaCardValueItem(card))

        // A missing or blank product name adds no product row.
        val productName = card.product?.productName ?: ""
        if(!productName.isBlank()) {
            // show product name
            itemList.add(
                MfaKeyValueItem(
                    title =  "Product name",
                    subtitle = productName
                )
            )
        }
    }

}
