/*
 * Binds the generic offset response wrapper to the submit-application reply type.
 */
package com.valrevan.service.api.offset.model

class OffsetSubmitApplicationResponseDtoWrapper :
        OffsetResponseDtoWrapper<OffsetSubmitApplicationResponseDto>()
