/*
 * Fixes both type arguments of MfaActivityDetailsWithResponseDto to MfaEsiRequestPayload.
 */
package com.valrevan.service.api.mfa.model.esi

import com.valrevan.service.api.mfa.model.MfaActivityDetailsWithResponseDto

class MfaEsiDto : MfaActivityDetailsWithResponseDto<MfaEsiRequestPayload, MfaEsiRequestPayload>() {
}
