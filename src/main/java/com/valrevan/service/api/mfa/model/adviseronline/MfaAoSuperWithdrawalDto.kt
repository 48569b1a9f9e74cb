/*
 * Binds the activity-details base to the withdrawal request payload type.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.valrevan.service.api.mfa.model.MfaActivityDetailsDto

class MfaAoSuperWithdrawalDto : MfaActivityDetailsDto<MfaAoSuperWithdrawalRequestPayload>()
