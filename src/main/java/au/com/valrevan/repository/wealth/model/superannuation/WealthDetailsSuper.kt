/*
 * Wraps super details in a response whose timeReceived defaults to the time of construction.
 */
package au.com.valrevan.repository.wealth.model.superannuation

import app.payment2.ResponseModel

data class WealthDetailsSuper(
    val superDetails: SuperDetails,
    
    override var timeReceived: Long = ResponseModel.currentTime()
) : ResponseModel()
