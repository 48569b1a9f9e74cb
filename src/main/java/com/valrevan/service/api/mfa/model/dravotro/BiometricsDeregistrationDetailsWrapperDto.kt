/*
 * Specializes the channel response wrapper so that its content is biometrics-deregistration
 * activity details.
 */
package com.valrevan.service.api.mfa.model.dravotro

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class BiometricsDeregistrationDetailsWrapperDto : ChannelResponseWrapperDto<BiometricsDeregistrationDetailsDto>()
