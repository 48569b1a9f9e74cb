/*
 * Binds NtbResponseWrapperDto to the submit-application response, so the wrapped type is fixed in
 * this class's superclass.
 */
package com.valrevan.service.api.ntb.model

class NtbSubmitApplicationResponseWrapperDto : NtbResponseWrapperDto<NtbSubmitApplicationResponseDto>()
