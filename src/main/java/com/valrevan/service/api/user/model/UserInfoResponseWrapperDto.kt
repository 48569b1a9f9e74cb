/*
 * Fixes NtbResponseWrapperDto's type argument to UserInfoResponseDto in a concrete class.
 */
package com.valrevan.service.api.user.model

import com.valrevan.service.api.ntb.model.NtbResponseWrapperDto

class UserInfoResponseWrapperDto: NtbResponseWrapperDto<UserInfoResponseDto>()
