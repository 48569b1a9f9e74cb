/*
 * Contract for checking a phone number against a default region code; failures surface as
 * PhoneNumberException.
 */
package support

import au.com.valrevan.helper.phonenumber.throwable.PhoneNumberException

interface PhoneNumberValidator {
    @Throws(PhoneNumberException::class)
    fun validatePhoneNumber(normalisedmobile: String?, defaultRegionCode: String, isLocal: Boolean = false): String
}
