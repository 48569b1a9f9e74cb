/*
 * Reuses the MFA challenge-required shape unchanged as the device verification response.
 */
package com.valrevan.service.api.twofa.model

import com.valrevan.service.api.mfa.model.MfaChallengeRequiredDto

class VerifyDeviceResponseDto : MfaChallengeRequiredDto()
