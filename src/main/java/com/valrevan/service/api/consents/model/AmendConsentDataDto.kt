/*
 * Carries the single status string sent as a consent amendment's data.
 */
package com.valrevan.service.api.consents.model

data class AmendConsentDataDto(val status: String)
