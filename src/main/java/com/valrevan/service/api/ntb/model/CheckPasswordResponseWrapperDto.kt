/*
 * Concrete wrapper that fixes the NtbResponseWrapperDto payload type to CheckPasswordResponseDto.
 */
package com.valrevan.service.api.ntb.model

class CheckPasswordResponseWrapperDto : NtbResponseWrapperDto<CheckPasswordResponseDto>()
