package au.com.valrevan.repository.wealth.model.personal

import app.payment2.ResponseModel

/**
 * Wrapper around [AccountDetails] together with the time it was received.
 */

data class WealthDetailsPersonal(
    val accountDetails: AccountDetails,
    override var timeReceived: Long = ResponseModel.currentTime()
) : ResponseModel()
