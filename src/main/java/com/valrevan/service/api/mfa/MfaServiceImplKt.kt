/*
 * Turns a status string from the MFA service into a Status value, and turns anything it does not
 * recognise into ERROR.
 */
@file:JvmName("MfaServiceImplKt")

package com.valrevan.service.api.mfa

import java.util.Locale

internal fun String?.toStatusEnum(): Status {
    // Matching ignores case, and null, ERROR_RETRYABLE and any unlisted text all return ERROR.
    return when (this?.uppercase(Locale.getDefault())) {
        "COMPLETED" -> Status.COMPLETED
        "PENDING_PEGA" -> Status.PENDING_PEGA
        "PENDING" -> Status.PENDING
        "DECLINED" -> Status.DECLINED
        "CANCELLED" -> Status.CANCELLED
        "EXPIRED" -> Status.EXPIRED
        "ERROR_RETRYABLE" -> Status.ERROR
        else -> Status.ERROR
    }
}
