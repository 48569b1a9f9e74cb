/*
 * Binds the generic activity type to MfaAoEsiRequestPayload for both its type arguments.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.valrevan.service.api.mfa.model.MfaActivityDetailsWithResponseDto

class MfaAoEsiDto : MfaActivityDetailsWithResponseDto<MfaAoEsiRequestPayload, MfaAoEsiRequestPayload>()
