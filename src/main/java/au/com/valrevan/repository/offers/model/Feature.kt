/*
 * Serializable pair of a feature title and its description text.
 */
package au.com.valrevan.repository.offers.model

import java.io.Serializable

data class Feature(
    val title: String,
    val description: String
) : Serializable
