/*
 * Turns a purchase request's data state into approval rows: an optional account row, then either
 * an error card with a retry card or the gift card value and supplier logo. The logo comes from
 * matching the request against the known supplier catalogue.
 */
package app.mfa.items

import android.content.res.Resources
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.mfa.view.item.SupplierImageItem
import au.com.valrevan.recyclerview.item.MessageCardItem
import au.com.valrevan.recyclerview.item.StatusStyleSet
import au.com.valrevan.recyclerview.item.TryAgainMessageCardItem
import au.com.valrevan.utils.format
import app.mfa.MfaApprovalView
import com.valrevan.service.api.marketplace.model.PurchaseRequestDto

internal class PurchaseRequestItemMapper(private val resources: Resources) :
    PaymentTimelineItems<PurchaseRequestDto> {
    override fun buildItems(data: DataState<PurchaseRequestDto>, actions: MfaApprovalView?): List<BaseItem<*, *>> {
        val items = mutableListOf<BaseItem<*, *>>()
        // From account
        data.userAccount?.let { addAccountItem(it, resources, items) }

        // A result, when present, takes precedence over the details.
        val details = data.result ?: data.details
        // With no request data and no error, only the account row is added.
        if (details == null && data.errorMessage != null) {
            items.add(MessageCardItem(message = data.errorMessage, styleSet = StatusStyleSet.Error()))
            items.add(TryAgainMessageCardItem())
        } else if (details != null) {
            val supplier = data.giftCardSuppliers?.find {
                it.supplierCode == details.supplierCode
            }
            // Picks the preset product whose code and value both match; if none matches, or
            // presets are absent, the supplier's custom product is used instead.
            val supplierProduct = supplier?.presetSupplierProducts
                ?.firstOrNull {
                    it.productCode == details.productCode &&
                            it.productValue.compareTo(details.productValue) == 0
                } ?: supplier?.customSupplierProduct
            details.productValue?.format()?.let {
                items.add(MfaKeyValueItem("eGift card value", it))
            }
            // Store logo
            supplierProduct?.productThumbnailURL?.let {
                items.add(SupplierImageItem(it))
            }
        }
        return items
    }
}
