/*
 * Holds an interest amount with its currency and optional period dates as a response model;
 * timeReceived defaults to the creation time in milliseconds.
 */
package au.com.valrevan.repository.accounts.model

import app.payment2.ResponseModel

import java.math.BigDecimal

data class InterestAmount(
        val amount: BigDecimal,
        val currency: String?,
        val startDate: String? = null,
        val endDate: String? = null,
        override var timeReceived: Long = System.currentTimeMillis()
        ) : ResponseModel()
