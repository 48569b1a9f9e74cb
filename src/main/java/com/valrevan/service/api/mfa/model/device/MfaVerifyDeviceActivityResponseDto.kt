/*
 * Empty class, with no fields, used as the response data type by both the V2 and V3 device
 * verification details DTOs.
 */
package com.valrevan.service.api.mfa.model.device

class MfaVerifyDeviceActivityResponseDto
