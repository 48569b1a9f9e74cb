/*
 * Defines an update reply that adds no fields and takes its entire shape from
 * MfaChallengeRequiredDto.
 */
package com.valrevan.service.api.npp.model

import com.valrevan.service.api.mfa.model.MfaChallengeRequiredDto

class UpdateNppResponseDto : MfaChallengeRequiredDto()
