package au.com.valrevan.repository.termdeposit.model

import au.com.valrevan.utils.DateUtils2
import org.threeten.bp.ZonedDateTime
import java.io.Serializable

/**
 * Container class for holding the date of term deposit maturity instruction
 * as provided by the Account Facilities Service and the Omni-Channel Service
 *
 * @property accountFacilitiesDate maturity date of the event
 * @property omniChannelDate date of the instruction
 */
data class TermMaturityZonedDate(
    val accountFacilitiesDate: ZonedDateTime,
    val omniChannelDate: ZonedDateTime,
    val executionDate: ZonedDateTime? = null,
    val accountFacilitiesDateOriginal: String = "",
    val instructionDateOriginal: String = "",
    val executionDateOriginal: String = ""
) : Serializable {
    /**
     * Both helpers are false when executionDate is null.
     */
    private fun isExecutionDateEqualToAccountFacilitiesMaturityDate(): Boolean {
        return executionDate?.toLocalDate()?.isEqual(accountFacilitiesDate.toLocalDate()) == true
    }

    private fun isExecutionDateOlderThanAccountFacilitiesMaturityDate(): Boolean {
        return executionDate?.toLocalDate()?.isBefore(accountFacilitiesDate.toLocalDate()) == true
    }

    val syncedStatus: TermMaturityInstructionSyncedStatus
        get() {
            // A missing execution date counts as PAST, the same as when the older-than check
            // holds.
            return    if (executionDate == null || isExecutionDateOlderThanAccountFacilitiesMaturityDate()) {
                TermMaturityInstructionSyncedStatus.PAST
            } else if (isExecutionDateEqualToAccountFacilitiesMaturityDate()) {
                TermMaturityInstructionSyncedStatus.CURRENT
            } else {
                // This is reached only with an execution date for which neither the equal check
                // nor the older check holds.
                TermMaturityInstructionSyncedStatus.IMPOSSIBLE
            }
        }

    /**
     * Compares the date part of the omni-channel instruction date with the account facilities maturity date.
     * Returns true if the maturity date is stale (or dirty), meaning it needs to be updated.
     */
    fun isDirty(): Boolean {
        return omniChannelDate.toLocalDate().isAfter(accountFacilitiesDate.toLocalDate())
    }

    /**
     * Returns true if the cut-off given by the omni-channel date has passed, judged in Sydney time.
     */
    fun isPastCut(): Boolean {
        val now = ZonedDateTime.now(DateUtils2.sydneyZoneId)
        return now.isAfter(omniChannelDate)
    }
}
