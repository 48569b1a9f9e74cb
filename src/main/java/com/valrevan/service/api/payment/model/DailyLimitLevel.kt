package com.valrevan.service.api.payment.model

/**
 * Chooses which DailyLimitDto field getDailyLimitType reads.
 */
enum class DailyLimitLevel {
    /**
     * Account level daily limit
     */
    ACCOUNT_LEVEL,

    /**
     * Mac level daily limit
     */
    MAC_LEVEL
}
