/*
 * Builds the approval rows for a card activation request. An account row comes first when the user
 * account is present. Then comes the card whose resourceId matches the request's resourceId, plus
 * a product-name row when that name is not blank.
 */
package app.mfa.items

import android.content.res.Resources

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaCardValueItem
import au.com.valrevan.mfa.view.MfaKeyValueItem

import com.valrevan.service.api.card.model.ActivateCardV2RequestDto

import app.mfa.MfaApprovalView

class ActivateCardItemBuilder(private val resources: Resources) : PaymentTimelineItems<ActivateCardV2RequestDto> {

    companion object {
        const val itemSpan = 8
    }

    override fun buildItems(data: DataState<ActivateCardV2RequestDto>, mfaApprovalView: MfaApprovalView?): List<BaseItem<*, *>> {
        val sequenceBuilder = mutableListOf<BaseItem<*, *>>()

        data.userAccount?.let { userAccount ->
            addAccountItem(userAccount, resources, sequenceBuilder)
        }
        
        // With a null cardList or no matching card, the result holds only the account row, if
        // there was one.
        val card = data.cardList?.find { it.resourceId == data.details?.resourceId } ?: return sequenceBuilder

        sequenceBuilder.add(MfaCardValueItem(card))
        
        // A null product or product name becomes an empty string, so the blank check below also
        // covers missing data.
        val productName = card.product?.productName.orEmpty()
        if (productName.isNotBlank()) {
            sequenceBuilder.add(MfaKeyValueItem("Product name", productName))
        }

        return sequenceBuilder
    }

}
