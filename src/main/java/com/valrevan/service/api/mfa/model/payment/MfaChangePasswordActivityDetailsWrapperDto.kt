/*
 * Response wrapper for password change activity details. Its nested type extends the activity
 * details base and uses the change password details model as its payload.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.mfa.model.MfaActivityDetailsDto
import com.valrevan.service.api.model.ChannelResponseWrapperDto
import com.valrevan.service.api.user.model.ChangePasswordMfaDetailsDto

class MfaChangePasswordActivityDetailsWrapperDto : ChannelResponseWrapperDto<MfaChangePasswordActivityDetailsWrapperDto.MfaChangePasswordActivityDetailsDto>() {
    class MfaChangePasswordActivityDetailsDto : MfaActivityDetailsDto<ChangePasswordMfaDetailsDto>()
}
