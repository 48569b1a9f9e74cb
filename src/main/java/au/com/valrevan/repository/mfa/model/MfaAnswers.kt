/*
 * Wraps a list of MfaAnswer entries in one Serializable value.
 */
package au.com.valrevan.repository.mfa.model

import java.io.Serializable

data class MfaAnswers(
    val list: List<MfaAnswer>,
) : Serializable
