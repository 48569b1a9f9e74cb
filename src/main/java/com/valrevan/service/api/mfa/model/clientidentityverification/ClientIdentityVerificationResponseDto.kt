/*
 * Empty class, with no fields, that MfaClientIdentityVerificationDetailsDto uses as its response
 * data type.
 */
package com.valrevan.service.api.mfa.model.clientidentityverification

class ClientIdentityVerificationResponseDto
