/*
 * Concrete OffsetResponseDtoWrapper subclass whose type argument is
 * OpeningAccountApplicationResponseDto.
 */
package com.valrevan.service.api.offset.model

class OffsetApplicationResponseDtoWrapper : OffsetResponseDtoWrapper<OpeningAccountApplicationResponseDto>()
