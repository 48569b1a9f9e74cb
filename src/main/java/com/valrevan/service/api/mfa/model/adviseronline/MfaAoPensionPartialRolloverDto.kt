/*
 * Binds the generic activity details type to the partial rollover request payload.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.valrevan.service.api.mfa.model.MfaActivityDetailsDto

class MfaAoPensionPartialRolloverDto : MfaActivityDetailsDto<MfaAoPensionPartialRolloverRequestPayload>()
