/*
 * Response model holding product offers, empty by default, with a reassignable timeReceived.
 */
package au.com.valrevan.repository.offers.model

import app.payment2.ResponseModel

data class ProductOfferListModel(
    val list: List<ProductOffer> = emptyList(),
    override var timeReceived: Long = ResponseModel.defaultTimeReceived()
) : ResponseModel()
