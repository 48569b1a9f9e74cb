/*
 * Channel-wrapped response whose payload type is a MultiOptional over an MfaChallengeRequiredDto
 * and a list of DeactivateDeviceSuccess results.
 */
package com.valrevan.service.api.devicemanagement.model

import com.valrevan.service.api.mfa.model.MfaChallengeRequiredDto
import com.valrevan.service.api.model.ChannelResponseWrapperDto

import app.gson.MultiOptional

class DeactivateDevicesResponseDto : ChannelResponseWrapperDto<MultiOptional<MfaChallengeRequiredDto, List<DeactivateDeviceSuccess>>>()
