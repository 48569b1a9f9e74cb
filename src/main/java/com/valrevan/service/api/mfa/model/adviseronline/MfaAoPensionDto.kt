package com.valrevan.service.api.mfa.model.adviseronline

import com.valrevan.service.api.mfa.model.MfaActivityDetailsDto

/**
 * MfaAoPensionDto for handling pension account details
 *
 */
class MfaAoPensionDto : MfaActivityDetailsDto<MfaAoPensionRequestPayload>()
