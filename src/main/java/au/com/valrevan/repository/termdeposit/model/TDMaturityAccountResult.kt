/*
 * Wraps a maturity account lookup as either its data or a maturity instruction error.
 */
package au.com.valrevan.repository.termdeposit.model

import java.io.Serializable

sealed interface TDMaturityAccountResult : Serializable {
    data class Success(val data: TDMaturityAccount) : TDMaturityAccountResult
    data class Error(val error: TermDepositMaturityInstructionError) : TDMaturityAccountResult
}
