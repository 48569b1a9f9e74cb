/*
 * Builds the rows for approving a card activation: the account row, then either an error with a
 * retry card or the card being activated and its product name.
 */
package app.mfa.items

import android.content.res.Resources
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaCardValueItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.recyclerview.item.MessageCardItem
import au.com.valrevan.recyclerview.item.StatusStyleSet
import au.com.valrevan.recyclerview.item.TryAgainMessageCardItem
import com.valrevan.service.api.card.model.MfaCardActivateDetailsDto
import app.mfa.MfaApprovalView

class CardActivateItemMapper(private val resources: Resources) :

    PaymentTimelineItems<MfaCardActivateDetailsDto> {

    override fun buildItems(
        data: DataState<MfaCardActivateDetailsDto>,
        view: MfaApprovalView?
    ): MutableList<BaseItem<*, *>> {
        val list = mutableListOf<BaseItem<*, *>>()

        data.userAccount?.let { account ->
            addAccountItem(account, resources, list)
        }

        // The fetched result takes precedence over details already held in the state.
        val details = data.result ?: data.details

        // The error rows appear only when no details exist. With neither details nor an error
        // message, only the account row, if any, is returned.
        if (details == null && data.errorMessage != null) {
            list.add(MessageCardItem(styleSet = StatusStyleSet.Error(), message = data.errorMessage))
            list.add(TryAgainMessageCardItem())
        } else if (details != null) {
            // Matches by id. A null card list or no match leaves activateCard null, so neither the
            // card row nor the product row is added.
            val activateCard = data.cardList?.firstOrNull {
                it.id == details.cardId
            }

            activateCard?.let { card ->
                list.add(
                    MfaCardValueItem(card)
                )
            }

            val productName = activateCard?.product?.productName

            if (activateCard != null && productName != null) {
                list.add(MfaKeyValueItem("Product name", productName))
            }
        }

        return list
    }
}
