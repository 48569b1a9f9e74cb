/*
 * Extension functions that turn a raw consent record's status string and date strings into enum
 * values and display text. Every derived result starts from getCdrConsentStatus and toDate.
 * getEndDate picks the revocation or expiry date by status, and the display helpers format the
 * dates as "d MMM yyyy". Missing or unparseable data yields empty strings or false rather than an
 * error.
 */
package com.valrevan.service.api.cdr.model

import au.com.valrevan.utils.formatDate
import au.com.valrevan.utils.DateUtils
import app.payment2.titleCaseOrOriginal
import timber.log.Timber
import java.util.Date
import java.util.Locale

fun CdrConsentDto.getCdrConsentStatus(): CdrConsentStatus? {
    var cdrConsentStatus: CdrConsentStatus? = null
    try {
        if (!status.isNullOrBlank()) {
            // Matches case-insensitively, so "revoked" becomes REVOKED; an unknown value makes
            // valueOf throw, which is logged and leaves the result null.
            status?.uppercase(Locale.ENGLISH)?.let { cdrConsentStatus = CdrConsentStatus.valueOf(it) }
        }
    } catch (ex: Exception) {
        // Not supported if the value is not mapping to any enum
        Timber.e(ex, "Not supported CdrConsentStatus. status $status")
    }
    return cdrConsentStatus
}

fun CdrConsentDto.getDataSharingPeriod(): String {
    // An unrecognised status yields an empty string. A missing date still yields the other side
    // with an empty gap beside the dash.
    return if (getCdrConsentStatus() != null) {
        "${getStartDateForDisplay()} - ${getEndDateForDisplay()}"
    } else {
        ""
    }
}

fun CdrConsentDto.getEndDate(): Date? {
    var endDate: Date? = null
    // A revoked consent ends on its revocation date; any other status, including an unknown one,
    // uses the expiry date.
    endDate = if (getCdrConsentStatus() == CdrConsentStatus.REVOKED) {
        revocationDate?.toDate()
    } else {
        expiryDate?.toDate()
    }
    return endDate
}


fun CdrConsentDto.getEndDateForDisplay(): String {
    return getEndDate()?.let { date ->
        date.let { it.formatDate("d MMM yyyy") }
    } ?: ""
}

fun CdrConsentDto.getStartDateForDisplay(): String {
    return startDate?.toDate()?.let { date ->
        date.let { it.formatDate("d MMM yyyy") }
    } ?: ""
}


fun CdrConsentDto.getStatusDatePeriod(): String {
    return when (getCdrConsentStatus()) {
        CdrConsentStatus.ENABLED,
        CdrConsentStatus.SUSPENDED -> {
            val startDate = getStartDateForDisplay()
            val endDate = getEndDateForDisplay()
            "$startDate to $endDate"
        }
        CdrConsentStatus.EXPIRED,
        CdrConsentStatus.REVOKED -> {
            // For example, a REVOKED record yields the title-cased status name, then " on ", then
            // its revocation date.
            val status = getStatusForDisplay()
            val endDate = getEndDateForDisplay()
            "$status on $endDate"
        }
        else -> {
            ""
        }
    }
}

private fun CdrConsentDto.getStatusForDisplay(): String {
    return getCdrConsentStatus()?.name?.titleCaseOrOriginal() ?: ""
}

fun CdrConsentDto.isStatusEnabledOrSuspended(): Boolean {
    // A null status is never in the set, so an unknown or blank status gives false.
    return setOf(
        CdrConsentStatus.ENABLED,
        CdrConsentStatus.SUSPENDED
    ).contains(getCdrConsentStatus())
}

fun CdrConsentDto.isStatusRevokedOrExpired(): Boolean {
    return setOf(
        CdrConsentStatus.REVOKED,
        CdrConsentStatus.EXPIRED
    ).contains(getCdrConsentStatus())
}

fun String?.toDate(): Date? {
    return this?.let {
        // Formats are tried in list order, so full timestamps are matched before the date-only
        // form; null input gives null.
        DateUtils.parseDateWithFormats(
            it, listOf(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                "dd/MM/yyyy HH:mm:ss",
                "yyyy-MM-dd",
            )
        )?.time
    }
}
