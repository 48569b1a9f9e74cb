/*
 * Holds optional merchant fields, all null by default, as a ResponseModel whose timeReceived is
 * stamped with ResponseModel.currentTime() when built.
 */
package au.com.valrevan.repository.transaction.model

import app.payment2.ResponseModel

data class MerchantDetails(
    var merchantId: String? = null,
    var city: String? = null,
    var name: String? = null,
    var phoneNumber: String? = null,
    var friendlyName: String? = null,
    var address: String? = null,
    var urlLink: String? = null,
    override var timeReceived: Long = ResponseModel.currentTime()
) : ResponseModel()
