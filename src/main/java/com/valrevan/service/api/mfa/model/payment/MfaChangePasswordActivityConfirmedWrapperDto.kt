/*
 * Response wrapper for a confirmed password change. Its nested type uses the same change password
 * details model as payload that the activity details wrapper uses.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.mfa.model.MfaActivityConfirmedDto
import com.valrevan.service.api.model.ChannelResponseWrapperDto
import com.valrevan.service.api.user.model.ChangePasswordMfaDetailsDto

class MfaChangePasswordActivityConfirmedWrapperDto : ChannelResponseWrapperDto<MfaChangePasswordActivityConfirmedWrapperDto.MfaChangePasswordActivityConfirmedDto>() {
    class MfaChangePasswordActivityConfirmedDto : MfaActivityConfirmedDto<ChangePasswordMfaDetailsDto>()
}
