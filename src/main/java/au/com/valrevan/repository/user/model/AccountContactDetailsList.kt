/*
 * Wraps contact-details records as a response model whose timeReceived defaults to the current
 * time at construction.
 */
package au.com.valrevan.repository.user.model

import app.payment2.ResponseModel

data class AccountContactDetailsList(
    val contactDetailsList: List<AccountContactDetails>,
    override var timeReceived: Long = ResponseModel.getCurrentTime()
) : ResponseModel()
