/*
 * Serializable error with a classification and a detail, where mappingError fixes the
 * classification to the literal "mapping error".
 */
package au.com.valrevan.repository.termdeposit.model

import java.io.Serializable

data class TermDepositMaturityInstructionError(
    val classification: String = "",
    val detail: String = ""
) : Serializable {
    companion object {
        fun mappingError(detail: String) = TermDepositMaturityInstructionError(
            "mapping error", detail
        )
    }
}
