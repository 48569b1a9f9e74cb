/*
 * Implements the validator by passing the number, region code and isLocal flag straight to
 * formatE164 and returning its result.
 */
package support

import au.com.valrevan.helper.phonenumber.throwable.PhoneNumberException
import phonenumber.validation.formatE164

class PhoneNumberValidatorImpl: PhoneNumberValidator {
    @Throws(PhoneNumberException::class)
    override fun validatePhoneNumber(normalisedmobile: String?, defaultRegionCode: String, isLocal: Boolean) = formatE164(normalisedmobile, defaultRegionCode, isLocal)
}
