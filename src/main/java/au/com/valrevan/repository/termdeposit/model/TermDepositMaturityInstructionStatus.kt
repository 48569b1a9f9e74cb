/*
 * Lists the lifecycle states of a maturity instruction, each with its string code, and groups the
 * two cancelled states.
 */
package au.com.valrevan.repository.termdeposit.model

import java.util.EnumSet

enum class TermDepositMaturityInstructionStatus(val value: String) {
    CREATED("CREATED"),
    IN_PROGRESS_SUBMITTED_FOR_BACKEND_PROCESSING("IN_PROGRESS_SUBMITTED_FOR_BACKEND_PROCESSING"),
    EXECUTED("EXECUTED"),
    CANCELLED_BACKEND("CANCELLED_BACKEND"),
    CANCELLED_FRONTEND("CANCELLED_FRONTEND"),
    IN_PROGRESS_MANUAL_COMPLETION("IN_PROGRESS_MANUAL_COMPLETION");

    companion object {
        fun from(value: String) = enumValues<TermDepositMaturityInstructionStatus>().find { it.value == value }
        /**
         * Backend and frontend cancellations share this set, so one membership check treats them
         * as a single cancelled outcome.
         */
        val cancelledStatus = EnumSet.of(CANCELLED_BACKEND, CANCELLED_FRONTEND)
    }
}
