/*
 * Pairs a required action string with its Android Pay data, and is serializable.
 */
package au.com.valrevan.repository.cards.model

import java.io.Serializable

data class InAppCardVerificationDetails(val action: String, val androidPayData: String) : Serializable
