/*
 * Mutable profile data for a user's accounts, contacts, tax details and address. By default,
 * timeReceived is stamped when the object is built, through ResponseModel.currentTimeMillis().
 */
package au.com.valrevan.repository.user.model

import app.payment2.ResponseModel

data class UserProfile (
    var accountDetailsList: MutableList<AccountDetails> = arrayListOf(),
    var email: String? = null,
    var mobilePhone: String? = null,
    var workPhone: String? = null,
    var homePhone: String? = null,
    var hasTfn: Boolean = false,
    var taxExemptionCode: String? = null,
    var residentialAddress: Address? = null,
    var id: String? = null,
    var hasMultipleMacs: Boolean = false,
    var token: String? = null,
    override var timeReceived: Long = ResponseModel.currentTimeMillis()
): ResponseModel()
