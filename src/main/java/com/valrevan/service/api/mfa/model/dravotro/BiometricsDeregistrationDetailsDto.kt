/*
 * Binds the generic MFA activity details to the biometrics-deregistration request payload type.
 */
package com.valrevan.service.api.mfa.model.dravotro

import com.valrevan.service.api.mfa.model.MfaActivityDetailsDto

class BiometricsDeregistrationDetailsDto : MfaActivityDetailsDto<BiometricsDeregistrationRequestPayload>()
