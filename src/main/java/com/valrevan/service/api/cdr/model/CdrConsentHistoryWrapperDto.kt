/*
 * Puts consent history data and its page metadata in the shared response wrapper, and checks that
 * a response matches the page that was asked for.
 */
package com.valrevan.service.api.cdr.model

import com.valrevan.service.api.model.ChannelResponseAndMetadataWrapperDto

class CdrConsentHistoryWrapperDto(
    data: CdrContentHistoryResponseDto? = null,
    metadata: CrdConsentHistoryMetadata? = null
) : ChannelResponseAndMetadataWrapperDto<CdrContentHistoryResponseDto, CrdConsentHistoryMetadata>(
    data = data,
    meta = metadata
)

private fun CrdConsentHistoryMetadata?.isValidContract(): Boolean {
    this ?: return false

    /**
     * Only pageNumber must be above zero; totalPages just has to be present.
     */
    fun isValidPageInfo(pageNumber: Int?, totalPages:Int?) = pageNumber != null && totalPages != null && pageNumber > 0

    return isValidPageInfo(this.pageNumber, this.totalPages)
}

fun CdrConsentHistoryWrapperDto.isValidContract(pageNumber: Int): Boolean {
    meta ?: return false

    // For a request for page 2, a meta of page 2 of 5 passes, while page 0 or page 3 fails.
    return meta.isValidContract() && meta.pageNumber == pageNumber
}
