/*
 * Describes one interest breakdown as a response model: period type, accrued and per-period
 * amounts, adviser trail rate and payment settings, each nullable.
 */
package au.com.valrevan.repository.accounts.model

import app.payment2.ResponseModel
import java.math.BigDecimal

/**
 * Only timeReceived has a default, so every other argument must be passed explicitly, even when it
 * is null.
 */
data class InterestDetails(val periodType: String?,
                           val accrued: InterestAmount?, val currentPeriod: InterestAmount?, val previousPeriod: InterestAmount?,
                           val adviserTrailRate: BigDecimal?,
                           val paymentFrequency: String?, val paymentMethod: String?, val rolloverPaymentFrequency: String?,
                           override var timeReceived: Long = System.currentTimeMillis())
    : ResponseModel()
