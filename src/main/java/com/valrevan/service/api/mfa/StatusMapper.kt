/*
 * Reads the nested status text of a status response and parses it into a Status.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.mfa.model.MfaStatusWrapperDto

internal object StatusMapper : (MfaStatusWrapperDto) -> Status {
    override fun invoke(it: MfaStatusWrapperDto) = it.data?.status.toStatusEnum()
}
