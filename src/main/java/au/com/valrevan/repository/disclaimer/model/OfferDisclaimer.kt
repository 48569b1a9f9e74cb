package au.com.valrevan.repository.disclaimer.model

import java.io.Serializable

/**
 * The disclaimers for an offer
 */
data class OfferDisclaimer(
    val productFamily: String,
    val text: String,
    val links: List<DisclaimerLink> = listOf()
) : Serializable
