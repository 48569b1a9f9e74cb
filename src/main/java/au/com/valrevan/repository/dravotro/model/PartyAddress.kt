/*
 * Serializable address whose optional parts feed a space-joined summary string.
 */
package au.com.valrevan.repository.dravotro.model

import java.io.Serializable

data class PartyAddress(
    val isManuallyEntered: Boolean = false,
    val line1: String? = null,
    val line2: String? = null,
    val line3: String? = null,
    val line4: String? = null,
    val suburb: String? = null,
    val postcode: String? = null,
    val state: String? = null,
    val country: String? = "Australia"
): Serializable
{
    // Set once at construction from four fields, e.g. "1 Main St", "Sydney", "NSW", "2000" gives
    // "1 Main St Sydney NSW 2000"; being declared in the body, it is left out of equals and
    // toString.
    val fullAddress: String = listOf(line1, suburb, state, postcode).joinToString(" ")
}
