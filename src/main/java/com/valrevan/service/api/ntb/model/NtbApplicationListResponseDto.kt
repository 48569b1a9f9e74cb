package com.valrevan.service.api.ntb.model

/**
 * The customer's new-to-bank applications.
 */
class NtbApplicationListResponseDto : NtbResponseWrapperDto<List<NtbApplicationResponseDto>>()
