/*
 * Disclaimer text with attached DisclaimerLink items, defaulting to none; implements Serializable.
 */
package au.com.valrevan.repository.disclaimer.model

import java.io.Serializable

data class NppRegistrationDisclaimer(
    val text: String,
    val links: List<DisclaimerLink> = emptyList()
) : Serializable
