/*
 * Security-preference update activity details that reuse SecurityPreferenceUpdateDto as both the
 * request type and the response type of the generic base.
 */
package com.valrevan.service.api.mfa.model.securitysettings

import com.valrevan.service.api.mfa.model.MfaActivityDetailsWithResponseDto
import com.valrevan.service.api.securitysettings.model.SecurityPreferenceUpdateDto

class MfaSecurityPreferenceUpdateActivityDetailsDto : MfaActivityDetailsWithResponseDto<SecurityPreferenceUpdateDto, SecurityPreferenceUpdateDto>()
