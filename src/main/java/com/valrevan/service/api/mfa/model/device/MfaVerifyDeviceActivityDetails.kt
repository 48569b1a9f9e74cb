package com.valrevan.service.api.mfa.model.device

import com.valrevan.service.api.mfa.model.MfaActivityDetailsWithResponseDto

/**
 * Represents a generic type of [MfaActivityDetails] for a device verification process.
 *
 * @param REQUEST_PAYLOAD A type that implements [MfaVerifyDeviceActivityRequest] as a payload object for the activity.
 * @param RESPONSE_DATA A type as a response data model for the activity.
 */
open class MfaVerifyDeviceActivityDetails<REQUEST_PAYLOAD : MfaVerifyDeviceActivityRequest, RESPONSE_DATA> :
    MfaActivityDetailsWithResponseDto<REQUEST_PAYLOAD, RESPONSE_DATA>()
