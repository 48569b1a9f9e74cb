/*
 * Fixes the wrapper's type to TDApplicationResponseDto for Gson deserialization.
 */
package com.valrevan.service.api.termdeposit.model

class TDApplicationResponseWrapperDto : TDResponseDtoWrapper<TDApplicationResponseDto>()
