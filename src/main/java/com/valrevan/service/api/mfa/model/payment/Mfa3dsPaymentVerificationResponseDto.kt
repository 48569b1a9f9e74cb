/*
 * Has no properties, so Gson writes it as an empty JSON object.
 */
package com.valrevan.service.api.mfa.model.payment

class Mfa3dsPaymentVerificationResponseDto {
}
