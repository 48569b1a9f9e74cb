/*
 * Fixes the generic wrapper's type argument to NtbAuthCodeResponseDto as a concrete subclass.
 */
package com.valrevan.service.api.ntb.model

class NtbAuthCodeResponseWrapperDto : NtbResponseWrapperDto<NtbAuthCodeResponseDto>()
