/*
 * Response wrapper for a payee update that awaits approval. Its nested type sets the activity
 * details payload to the payee model and adds nothing else.
 */
package com.valrevan.service.api.mfa.model.payment

import com.valrevan.service.api.mfa.model.MfaActivityDetailsDto
import com.valrevan.service.api.model.ChannelResponseWrapperDto
import com.valrevan.service.api.payee.model.BbPayeeDto

class MfaBbPayeeUpdateWrapper : ChannelResponseWrapperDto<MfaBbPayeeUpdateWrapper.MfaBbPayeeUpdateDto>() {
    class MfaBbPayeeUpdateDto : MfaActivityDetailsDto<BbPayeeDto>()
}
