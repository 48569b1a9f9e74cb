/*
 * Names the four states a consent may be in.
 */
package com.valrevan.service.api.cdr.model

enum class CdrConsentStatus {
    ENABLED, EXPIRED, REVOKED, SUSPENDED
}
