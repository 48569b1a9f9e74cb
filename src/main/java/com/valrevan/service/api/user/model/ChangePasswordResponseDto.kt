/*
 * Gives MfaChallengeRequiredDto a change-password name in this package, adding no members of its
 * own.
 */
package com.valrevan.service.api.user.model

import com.valrevan.service.api.mfa.model.MfaChallengeRequiredDto

class ChangePasswordResponseDto : MfaChallengeRequiredDto()
