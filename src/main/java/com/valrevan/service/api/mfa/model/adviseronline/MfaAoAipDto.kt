/*
 * Binds the generic activity-details base to the AIP request payload type.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.valrevan.service.api.mfa.model.MfaActivityDetailsDto

class MfaAoAipDto : MfaActivityDetailsDto<MfaAoAipRequestPayload>()
