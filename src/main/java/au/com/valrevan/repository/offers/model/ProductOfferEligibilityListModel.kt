/*
 * Response model wrapping the eligibility list; timeReceived defaults from ResponseModel and can
 * be reassigned.
 */
package au.com.valrevan.repository.offers.model

import app.payment2.ResponseModel

data class ProductOfferEligibilityListModel(
    val productOfferEligibilityList: List<ProductOfferEligibility>,
    override var timeReceived: Long = ResponseModel.defaultTimeReceived()
) : ResponseModel()
