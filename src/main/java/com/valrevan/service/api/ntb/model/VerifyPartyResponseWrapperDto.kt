/*
 * Fixes NtbResponseWrapperDto's type argument to VerifyPartyResponseDto as a named, non-generic
 * class.
 */
package com.valrevan.service.api.ntb.model

class VerifyPartyResponseWrapperDto: NtbResponseWrapperDto<VerifyPartyResponseDto>()
