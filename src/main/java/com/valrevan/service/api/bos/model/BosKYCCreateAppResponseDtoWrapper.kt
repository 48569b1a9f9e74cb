/*
 * Concrete NtbResponseWrapperDto subclass that fixes the payload type to BosSKYCSearchResponseDto.
 */
package com.valrevan.service.api.bos.model

import com.valrevan.service.api.ntb.model.NtbResponseWrapperDto

class BosKYCCreateAppResponseDtoWrapper : NtbResponseWrapperDto<BosSKYCSearchResponseDto>()
