package com.valrevan.service.api.ntb.model

/**
 * The response wrapper DTO for NTB Party Readiness information
 */
class NtbPartyReadinessResponseWrapperDto : NtbResponseWrapperDto<NtbPartyReadinessDto>()
