/*
 * Concrete wrapper that fixes the NtbResponseWrapperDto payload type to DeleteApplicantDto.
 */
package com.valrevan.service.api.ntb.model

class DeleteApplicantWrapperDto : NtbResponseWrapperDto<DeleteApplicantDto>()
