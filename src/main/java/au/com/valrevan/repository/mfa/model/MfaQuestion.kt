/*
 * Serializable pairing of a question's text with its number.
 */
package au.com.valrevan.repository.mfa.model

import java.io.Serializable

data class MfaQuestion(val question: String, val questionNumber: Int) : Serializable
