/*
 * Lifecycle states of an MFA request, parsed from service text.
 */
package com.valrevan.service.api.mfa

enum class Status {
    COMPLETED,
    PENDING,
    PENDING_PEGA,
    DECLINED,
    CANCELLED,
    EXPIRED,
    ERROR,
    UNKNOWN,
}
