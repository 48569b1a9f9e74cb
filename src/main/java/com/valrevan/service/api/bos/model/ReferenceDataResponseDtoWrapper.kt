/*
 * Fixes the BOS response wrapper's payload type to ReferenceDataResponseDto as a concrete
 * subclass.
 */
package com.valrevan.service.api.bos.model

class ReferenceDataResponseDtoWrapper: BosResponseWrapperDto<ReferenceDataResponseDto>()
