/*
 * Gives OAuthDto DeviceVerificationResponseDto as its type argument.
 */
package com.valrevan.service.api.devicemanagement.model

import com.valrevan.service.api.authentication.model.OAuthDto

class DeviceVerificationResponseWrapperDto : OAuthDto<DeviceVerificationResponseDto>()
