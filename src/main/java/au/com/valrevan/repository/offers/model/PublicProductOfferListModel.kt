/*
 * Response model shaped like ProductOfferListModel: offers, empty by default, plus a reassignable
 * timeReceived.
 */
package au.com.valrevan.repository.offers.model

import app.payment2.ResponseModel

data class PublicProductOfferListModel(
    val list: List<ProductOffer> = emptyList(),
    override var timeReceived: Long = ResponseModel.defaultTimeReceived()
) : ResponseModel()
