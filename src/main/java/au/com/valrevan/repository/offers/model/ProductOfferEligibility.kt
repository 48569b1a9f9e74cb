/*
 * Eligibility flag for one product id or family; eligible defaults to false.
 */
package au.com.valrevan.repository.offers.model

data class ProductOfferEligibility(
    val productId: String? = null,
    val productFamily: String? = null,
    val eligible: Boolean = false
)
