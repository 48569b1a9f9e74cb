/*
 * Serializable holder for an ordered list of MfaQuestion entries.
 */
package au.com.valrevan.repository.mfa.model

import java.io.Serializable

data class MfaQuestions(val list: List<MfaQuestion>) : Serializable
