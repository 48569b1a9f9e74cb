/*
 * Concrete wrapper that fixes the NtbResponseWrapperDto payload type to CheckUsernameResponseDto.
 */
package com.valrevan.service.api.ntb.model

class CheckUsernameResponseWrapperDto : NtbResponseWrapperDto<CheckUsernameResponseDto>()
