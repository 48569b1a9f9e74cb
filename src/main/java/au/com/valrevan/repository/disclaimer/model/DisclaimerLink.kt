/*
 * Pairs a marker string with a link string and implements Serializable.
 */
package au.com.valrevan.repository.disclaimer.model

import java.io.Serializable

data class DisclaimerLink(
    val marker: String,
    val link: String
) : Serializable
