/*
 * One transaction entry made of entity, item, order and recipient sections; a section is null when
 * it is absent from the JSON.
 */
package com.valrevan.service.api.marketplace.model

import com.google.gson.annotations.SerializedName

class MarketplaceTransactionDto {
    @SerializedName("entity")
    var entity: EntityDto? = null
    @SerializedName("item")
    var item: ItemDto? = null
    @SerializedName("order")
    var order: OrderDto? = null
    @SerializedName("recipient")
    var recipient: RecipientDto? = null
}
