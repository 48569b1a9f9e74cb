/*
 * Converts an NTB submit response dto into the domain NtbSubmitApplicationResponse, taking each
 * value from the nested application when it is non-null and from the top-level dto otherwise.
 */
package app.submit.mapper

import au.com.valrevan.repository.ntb.model.NtbSubmitApplicationResponse
import au.com.valrevan.repository.ntb.model.SubmitStatus
import au.com.valrevan.utils.DateUtils2
import com.valrevan.service.api.ntb.model.NtbSubmitApplicationResponseDto
import com.valrevan.service.api.ntb.model.SubmitStatusDto

class NtbSubmitResponseMapper {

    /**
     * The when has no else, so a new SubmitStatusDto entry stops compilation until mapped here; a
     * null status becomes UNKNOWN.
     */
    private fun SubmitStatusDto?.toSubmitStatus(): SubmitStatus {
        return when (this) {
            SubmitStatusDto.ACTIVE -> SubmitStatus.ACTIVE
            SubmitStatusDto.PENDING_APPROVAL -> SubmitStatus.PENDING_APPROVAL
            SubmitStatusDto.PENDING_PEGA -> SubmitStatus.PENDING_PEGA
            SubmitStatusDto.PENDING_EV -> SubmitStatus.PENDING_EV
            SubmitStatusDto.PENDING_ECDD -> SubmitStatus.PENDING_ECDD
            null -> SubmitStatus.UNKNOWN
        }
    }

    /**
     * Matches exact lower-case strings only; anything else, including null or another case, gives
     * UNKNOWN.
     */
    private fun parseSubmitStatus(status: String?): SubmitStatus {
        return when (status) {
            "pending_approval" -> SubmitStatus.PENDING_APPROVAL
            "pending_pega" -> SubmitStatus.PENDING_PEGA
            "pending_ev" -> SubmitStatus.PENDING_EV
            "pending_ecdd" -> SubmitStatus.PENDING_ECDD
            "active" -> SubmitStatus.ACTIVE
            else -> SubmitStatus.UNKNOWN
        }
    }

    fun toNtbSubmitApplicationResponse(
        dto: NtbSubmitApplicationResponseDto,
    ): NtbSubmitApplicationResponse {
        val application = dto.application
        // Example: a null application or status yields UNKNOWN, so the top-level string is parsed
        // and "pending_ev" gives PENDING_EV.
        val submitStatus = application?.status.toSubmitStatus().takeIf {
            it != SubmitStatus.UNKNOWN
        } ?: parseSubmitStatus(dto.status)

        // Fallback is per field: an application with a null createdDate still takes
        // dto.createdDate, which then goes through DateUtils2.parseDate.
        return NtbSubmitApplicationResponse(
            status = submitStatus,
            authCode = dto.authCode,
            createdDate = DateUtils2.parseDate(application?.createdDate ?: dto.createdDate),
            timeToLiveInDays = application?.timeToLive ?: dto.timeToLive,
            resourceId = application?.resourceId ?: dto.resourceId,
            bsb = application?.bsb ?: dto.bsb,
            accountNumber = application?.accountNumber ?: dto.accountNumber,
            channelId = application?.channelId ?: dto.channelId,
        )
    }
}
