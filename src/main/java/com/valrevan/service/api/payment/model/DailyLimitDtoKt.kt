/*
 * Picks the DailyLimitType of a DailyLimitDto for a payment type. The public function branches on
 * DailyLimitLevel to one of two private lookups. It returns null when nothing matches or when the
 * matched field is itself null. Java sees these functions on class DailyLimitDtoKt.
 */
@file:JvmName("DailyLimitDtoKt")

package com.valrevan.service.api.payment.model

fun DailyLimitDto.getDailyLimitType(paymentType: String, level: DailyLimitLevel): DailyLimitType? {
    return when (level) {
        DailyLimitLevel.MAC_LEVEL -> this.getMacLevelDailyLimitType(paymentType)
        DailyLimitLevel.ACCOUNT_LEVEL -> this.getAccountLevelDailyLimitType(paymentType)
    }
}

// Internal transfers have no user-level limit; every other payment type uses it
private fun DailyLimitDto.getMacLevelDailyLimitType(paymentType: String): DailyLimitType? {
    return if (paymentType == "internal_transfer") null else this.userLimit
}

private fun DailyLimitDto.getAccountLevelDailyLimitType(paymentType: String): DailyLimitType? {
    // Matches exact strings only, so "npp" gives nppLimit while "NPP" or "internal_transfer" give
    // null.
    return when (paymentType) {
        "funds_transfer" -> this.fundsTransferLimit
        "npp" -> this.nppLimit
        else -> null
    }
}
