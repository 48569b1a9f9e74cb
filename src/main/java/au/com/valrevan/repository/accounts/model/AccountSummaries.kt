/*
 * Response model holding optional summary data; timeReceived defaults to construction time.
 */
package au.com.valrevan.repository.accounts.model

import app.payment2.ResponseModel

data class AccountSummaries(
    val data: AccountSummaryData? = null,
    override var timeReceived: Long = System.currentTimeMillis()
) : ResponseModel()
