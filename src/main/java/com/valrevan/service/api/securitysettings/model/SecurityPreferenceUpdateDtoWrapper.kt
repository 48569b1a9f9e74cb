/*
 * Wraps a preference-update response and validates it with checkSuccessStatus.
 */
package com.valrevan.service.api.securitysettings.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto
import com.valrevan.service.api.securitysettings.throwable.SecurityLevelUpdateFailed

class SecurityPreferenceUpdateDtoWrapper : ChannelResponseWrapperDto<SecurityPreferenceUpdateDto>() {
    companion object {
        const val SECURITY_LEVEL_UPDATED_SUCCESS = "success"
    }
    fun checkSuccessStatus(){
        // Passes whenever a challenge is required, even with a failing status; otherwise,
        // including null data, status must equal "success" exactly or it throws.
        if (data?.challengeRequired != true && status != SECURITY_LEVEL_UPDATED_SUCCESS) {
            throw SecurityLevelUpdateFailed()
        }
    }
}
