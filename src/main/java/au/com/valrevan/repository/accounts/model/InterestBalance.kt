/*
 * Holds three optional interest breakdowns (charged, earned and saved) as a response model.
 */
package au.com.valrevan.repository.accounts.model

import app.payment2.ResponseModel

/**
 * Every breakdown defaults to null, and timeReceived defaults to the epoch-millisecond time at
 * construction.
 */
data class InterestBalance(val interestCharged: InterestDetails? = null,
                           val interestEarned: InterestDetails? = null,
                           val interestSaved: InterestDetails? = null,
                           override var timeReceived: Long = System.currentTimeMillis())
    : ResponseModel()
