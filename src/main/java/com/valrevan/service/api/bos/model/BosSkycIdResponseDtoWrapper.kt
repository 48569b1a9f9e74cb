/*
 * Concrete envelope that fixes data's type to SkycIdDetailsDto.
 */
package com.valrevan.service.api.bos.model

class BosSkycIdResponseDtoWrapper : BosResponseWrapperDto<SkycIdDetailsDto>()
