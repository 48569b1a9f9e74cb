/*
 * Holds the parts of an address as nullable strings, each defaulting to null, so any subset can be
 * filled.
 */
package au.com.valrevan.repository.bos.model

/**
 * As a data class, two instances are equal only when every field matches, and copy can change
 * single parts.
 */
data class AddressDetail(
    val unit: String? = null,
    val number: String? = null,
    val street: String? = null,
    val city: String? = null,
    val postalCode: String? = null,
    val state: String? = null,
    val country: String? = null,
    val countryName: String? = null,
    val unformattedAddress: String? = null,
    val formattedRawAddress: String? = null,
    val level: String? = null,
    val entrance: String? = null,
    val suburb: String? = null,
    val island: String? = null,
    val house: String? = null,
    val stateDistrict: String? = null
)
