/*
 * Serializable pair of a product name and a product description.
 */
package au.com.valrevan.repository.offers.model

import java.io.Serializable

data class Headline(
    val productName: String,
    val productDescription: String
) : Serializable
