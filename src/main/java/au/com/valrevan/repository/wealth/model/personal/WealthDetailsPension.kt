/*
 * Wraps PensionDetails in a ResponseModel whose mutable timeReceived defaults to
 * ResponseModel.currentTime() at construction.
 */
package au.com.valrevan.repository.wealth.model.personal

import app.payment2.ResponseModel

data class WealthDetailsPension(
    val pensionDetails: PensionDetails,
    override var timeReceived: Long = ResponseModel.currentTime()
) : ResponseModel()
