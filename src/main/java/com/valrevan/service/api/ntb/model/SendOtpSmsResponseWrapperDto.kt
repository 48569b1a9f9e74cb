/*
 * Fixes the generic response wrapper's payload type to SendOtpSmsResponseDto.
 */
package com.valrevan.service.api.ntb.model

class SendOtpSmsResponseWrapperDto : NtbResponseWrapperDto<SendOtpSmsResponseDto>()
