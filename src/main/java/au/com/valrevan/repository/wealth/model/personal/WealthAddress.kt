/*
 * Serializable postal address value, used for both address fields of AccountDetails.
 */
package au.com.valrevan.repository.wealth.model.personal

import java.io.Serializable

/**
 * All fields default to null; for primary, null differs from false.
 */
data class WealthAddress(
    val country: String? = null,
    val postcode: String? = null,
    val addressLine1: String? = null,
    val suburb: String? = null,
    val addressLine2: String? = null,
    val addressLine3: String? = null,
    val state: String? = null,
    val primary: Boolean? = null
): Serializable
