/*
 * Browser-registration activity details that use the same browser details type as both the request
 * type and the response type.
 */
package com.valrevan.service.api.mfa.model.securitysettings

import com.valrevan.service.api.mfa.model.MfaActivityDetailsWithResponseDto

class MfaBrowserRegisterActivityDetailsDto : MfaActivityDetailsWithResponseDto<BrowserRegisterRequestDetailsDto, BrowserRegisterRequestDetailsDto>()
