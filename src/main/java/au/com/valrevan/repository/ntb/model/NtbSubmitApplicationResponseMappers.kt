/*
 * Maps the open-account API response into the app's submit-application result. The raw status
 * string becomes a SubmitStatus, and the created date is parsed into a Calendar.
 */
@file:JvmName("NtbSubmitApplicationResponseKt")

package au.com.valrevan.repository.ntb.model

import au.com.valrevan.utils.DateUtils2

import com.valrevan.service.api.ntb.model.OpenAccountResponseDto

/**
 * authCode, productId and mac are not set here, so they keep their null defaults.
 */
fun OpenAccountResponseDto.toNtbSubmitApplicationResponse(): NtbSubmitApplicationResponse = NtbSubmitApplicationResponse(
        status = status.toSubmitStatus(),
        createdDate = DateUtils2.parseDate(createdDate),
        timeToLiveInDays = timeToLive,
        resourceId = resourceId,
        bsb = bsb,
        accountName = accountName,
        accountNumber = accountNumber,
        channelId = channelId
)

/**
 * Matching is exact and case-sensitive, so null or any other string, such as "Active", gives
 * UNKNOWN.
 */
fun String?.toSubmitStatus() = when (this) {
    "active" -> SubmitStatus.ACTIVE
    "pending_ecdd" -> SubmitStatus.PENDING_ECDD
    "pending_pega" -> SubmitStatus.PENDING_PEGA
    "pending_approval" -> SubmitStatus.PENDING_APPROVAL
    "pending_ev" -> SubmitStatus.PENDING_EV
    else -> SubmitStatus.UNKNOWN
}
