/*
 * Serializable model of one product offer, carrying its display content, eligibility flag and
 * optional terms disclaimer.
 */
package au.com.valrevan.repository.offers.model

import java.io.Serializable
import au.com.valrevan.repository.disclaimer.model.OfferDisclaimer

/**
 * Only newImageRequired can change after construction.
 */
data class ProductOffer(
    val productId: String,
    val productFamily: String,
    val headline: Headline? = null,
    val disclaimers: List<String>,
    val features: List<Feature>,
    val eligibility: Boolean,
    val tnc: OfferDisclaimer?,
    var newImageRequired: Boolean = false
) : Serializable
