/*
 * Fixes the generic response wrapper to the party registration response type.
 */
package com.valrevan.service.api.ntb.model

class NtbRegisterPartyResponseWrapperDto : NtbResponseWrapperDto<NtbRegisterPartyResponseDto>()
