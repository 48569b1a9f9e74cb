/*
 * Holds optional payee fields, each null by default, as a ResponseModel; timeReceived takes
 * ResponseModel.currentTime() unless passed in.
 */
package au.com.valrevan.repository.transaction.model

import app.payment2.ResponseModel

data class PayeeDetails(
    var type: String? = null,
    var bsb: String? = null,
    var accountNumber: String? = null,
    var code: String? = null,
    var referenceNumber: String? = null,
    var name: String? = null,
    override var timeReceived: Long = ResponseModel.currentTime()
) : ResponseModel()
