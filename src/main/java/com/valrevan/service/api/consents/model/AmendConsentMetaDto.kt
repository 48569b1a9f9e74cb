/*
 * Holds the trace identifier string that accompanies a consent amendment.
 */
package com.valrevan.service.api.consents.model

data class AmendConsentMetaDto(val traceId: String)
