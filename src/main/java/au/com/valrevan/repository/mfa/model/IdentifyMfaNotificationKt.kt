/*
 * Sorts MFA action strings into fixed sets and exposes membership checks as extension properties
 * on String, with IdentifyMfaNotification versions that delegate to its action. The short-TTL set
 * is subtracted from the BB set for the TTL-related checks. getMfaTimeInMillis turns an MFA
 * timestamp string into epoch milliseconds using the notification's date formats.
 */
@file:JvmName("IdentifyMfaNotificationKt")

package au.com.valrevan.repository.mfa.model

import au.com.valrevan.utils.parseDateWithFormats

/**
 * Membership is by exact, case-sensitive string match; every entry except BFS_PAYEE_CREATE also
 * appears in exactly one of paymentActivities or taskActivities.
 */
val bbActions =
    setOf(
        "BFS_PAYEE_CREATE",
        "BFS_PAYEE_UPDATE",
        "BFS_PAYMENT_CREATE",
        "BFS_FILE_PAYMENT_CREATE",
        "BFS_BULK_BPAY_PAYMENT",
        "BFS_GROUP_PAYMENT_CREATE",
        "BFS_INTERNATIONAL_PAYMENT_CREATE",
        "BFS_RTGS_PAYMENT_CREATE",
        "BFS_CHEQUE_PAYMENT_CREATE",
        "BFS_AT_CALL_ACCOUNT_OPEN",
        "BFS_CHEQUE_ACCOUNT_OPEN",
        "BFS_TERM_DEPOSIT_ACCOUNT_OPEN",
        "BFS_AT_CALL_ACCOUNT_CLOSE",
        "BFS_CHEQUE_ACCOUNT_CLOSE",
        "BFS_INVESTMENT_ACCOUNT_CLOSE",
        "BFS_TERM_DEPOSIT_ACCOUNT_CLOSE",
        "BFS_BULK_APPROVAL_CREATE",
        "BFS_TERM_DEPOSIT_PARTIAL_WITHDRAWAL",
    )

/**
 * Its entry is also in bbActions, so isBBAction stays true for it while the ExcludingShortTtlOnes
 * checks return false.
 */
val shortTtlBbActions =
    setOf(
        "BFS_BULK_APPROVAL_CREATE",
    )

val IdentifyMfaNotification.isBBAction: Boolean
    get() = action.isBBAction

/**
 * BB action excluding short ttl bb actions
 */
val IdentifyMfaNotification.isBBActionExcludingShortTtlOnes: Boolean
    get() = action.isBBActionExcludingShortTtlOnes

val String.isBBAction: Boolean
    get() = bbActions.contains(this)

/**
 * BB action excluding short ttl bb actions
 */
val String.isBBActionExcludingShortTtlOnes: Boolean
    get() = (bbActions - shortTtlBbActions).contains(this)

val pbActivityTtlActions =
    setOf(
        "PAYTO_AUTHENTICATE",
        "PAYTO_AUTHENTICATE_AMEND",
    )

/**
 * True for the two PayTo actions or any BB action outside shortTtlBbActions; for example
 * BFS_PAYMENT_CREATE gives true and BFS_BULK_APPROVAL_CREATE gives false.
 */
val String.isUseActivityTtl: Boolean
    get() =
        pbActivityTtlActions.contains(this) || isBBActionExcludingShortTtlOnes

val aoActions =
    setOf(
        "AIP_BPAY_CREATE",
        "AIP_EFT_CREATE",
        "PENSION_PAYMENT",
        "ACCOUNT_INCOME_REDIRECTION",
        "SUPER_WITHDRAWAL",
        "SUPER_ROLLOVER",
        "PENSION_ROLLOVER",
        "AMEND_ANNUAL_PENSION_DETAILS",
    )

val IdentifyMfaNotification.isAoAction: Boolean
    get() = aoActions.contains(action)

val String.isAoAction: Boolean
    get() = aoActions.contains(this)

val paymentActivities =
    setOf(
        "BFS_PAYMENT_CREATE",
        "BFS_PAYEE_UPDATE",
        "BFS_FILE_PAYMENT_CREATE",
        "BFS_BULK_BPAY_PAYMENT",
        "BFS_GROUP_PAYMENT_CREATE",
        "BFS_INTERNATIONAL_PAYMENT_CREATE",
        "BFS_RTGS_PAYMENT_CREATE",
        "BFS_CHEQUE_PAYMENT_CREATE",
        "BFS_TERM_DEPOSIT_PARTIAL_WITHDRAWAL",
    )

val taskActivities =
    setOf(
        "BFS_TERM_DEPOSIT_ACCOUNT_CLOSE",
        "BFS_CHEQUE_ACCOUNT_CLOSE",
        "BFS_AT_CALL_ACCOUNT_CLOSE",
        "BFS_INVESTMENT_ACCOUNT_CLOSE",
        "BFS_AT_CALL_ACCOUNT_OPEN",
        "BFS_CHEQUE_ACCOUNT_OPEN",
        "BFS_TERM_DEPOSIT_ACCOUNT_OPEN",
        "BFS_BULK_APPROVAL_CREATE",
    )

/**
 * Task activities are not counted as payment activities
 */
val String.isPaymentActivities: Boolean
    get() =
        when {
            // Only paymentActivities membership can yield true; a task activity such as
            // BFS_AT_CALL_ACCOUNT_OPEN and any unknown string both give false.
            paymentActivities.contains(this) -> true
            taskActivities.contains(this) -> false
            else -> false
        }

val IdentifyMfaNotification.isPaymentActivities: Boolean
    get() = action.isPaymentActivities

/**
 * Returns null when mfaTime is null or parseDateWithFormats returns null; otherwise it returns the
 * parsed value's timeInMillis.
 */
fun getMfaTimeInMillis(mfaTime: String?): Long? = mfaTime?.let { it.parseDateWithFormats(IdentifyMfaNotification.MFA_DATE_FORMATS)?.timeInMillis }
