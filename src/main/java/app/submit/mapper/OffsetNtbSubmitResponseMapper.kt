/*
 * Builds the domain NtbSubmitApplicationResponse from an offset submit dto, copying its fields
 * directly and parsing only the status string.
 */
package app.submit.mapper

import au.com.valrevan.repository.ntb.model.NtbSubmitApplicationResponse
import au.com.valrevan.repository.ntb.model.SubmitStatus
import au.com.valrevan.utils.DateUtils2

import com.valrevan.service.api.offset.model.OffsetSubmitApplicationResponseDto

class OffsetNtbSubmitResponseMapper {

    /**
     * Same table as NtbSubmitResponseMapper; matching is exact and case-sensitive, so "ACTIVE" or
     * null gives UNKNOWN.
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
        dto: OffsetSubmitApplicationResponseDto
    ): NtbSubmitApplicationResponse {
        // There is no nested application to fall back to here, and accountName is passed through.
        return NtbSubmitApplicationResponse(
            status = parseSubmitStatus(dto.status),
            createdDate = DateUtils2.parseDate(dto.createdDate),
            timeToLiveInDays = dto.timeToLive,
            resourceId = dto.resourceId,
            bsb = dto.bsb,
            accountNumber = dto.accountNumber,
            accountName = dto.accountName,
            channelId = dto.channelId,
        )
    }
}
