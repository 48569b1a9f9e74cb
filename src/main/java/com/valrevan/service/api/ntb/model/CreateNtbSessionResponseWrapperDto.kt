/*
 * Concrete wrapper whose payload is a MultiOptional over NtbTokenResponseDto and
 * NtbAuthCodeResponseDto.
 */
package com.valrevan.service.api.ntb.model

import app.gson.MultiOptional

class CreateNtbSessionResponseWrapperDto :
    NtbResponseWrapperDto<MultiOptional<NtbTokenResponseDto, NtbAuthCodeResponseDto>>()
