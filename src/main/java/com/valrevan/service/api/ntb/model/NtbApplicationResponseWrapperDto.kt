package com.valrevan.service.api.ntb.model

/**
 * Wrapper represents the Application response. The Application details is the [NtbApplicationResponseDto].
 */
class NtbApplicationResponseWrapperDto : NtbResponseWrapperDto<NtbApplicationResponseDto>()
