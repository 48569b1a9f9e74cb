package phonenumber.validation

import au.com.valrevan.helper.phonenumber.throwable.InvalidPhoneNumberException
import au.com.valrevan.helper.phonenumber.throwable.PhoneNumberException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

/**
 * Parses the given [rawNumber] in the passed [defaultRegionCode] e.g. "AU".
 * Returns it in E164 format.
 *
 * Throws [InvalidPhoneNumberException] if [matchDefaultRegionCode] is set and the country code
 * doesn't match the default region, if the number is invalid or if parsing throws an exception.
 *
 * If everything checks out it passes it into the given [extraValidator] function, if that returns
 * false or throws then it throws [InvalidPhoneNumberException]
 */
@Throws(PhoneNumberException::class)
fun formatE164(
    rawNumber: String?,
    defaultRegionCode: String,
    matchDefaultRegionCode: Boolean,
    // by default every number is accepted
    extraValidator: (PhoneNumber, PhoneNumberUtil) -> Boolean = { _, _ -> true }
): String {
    try {
        val phoneUtil = PhoneNumberUtil.getInstance()
        // Unparseable input makes parse throw, and the catch below wraps it as
        // InvalidPhoneNumberException.
        val phoneNumber = phoneUtil.parse(rawNumber, defaultRegionCode)
        val phoneNumberCountryCode = phoneUtil.getCountryCodeForRegion(defaultRegionCode)
        // Skipped when matchDefaultRegionCode is false. With "AU" the expected code is 61, so
        // "+64..." fails when matching is on.
        val isDefaultRegionCodesEqual = !matchDefaultRegionCode ||
            phoneNumberCountryCode == phoneNumber.countryCode
        when {
            !isDefaultRegionCodesEqual -> throw InvalidPhoneNumberException()
            !phoneUtil.isValidNumber(phoneNumber) -> throw InvalidPhoneNumberException()
            // extraValidator runs only after both checks above pass. If it throws, the catch wraps
            // that as well.
            extraValidator(phoneNumber, phoneUtil) ->
                return phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
                    ?: throw InvalidPhoneNumberException()
            else -> throw InvalidPhoneNumberException()
        }
    } catch (throwable: Exception) {
        // Every Exception, including the InvalidPhoneNumberException thrown above, is rewrapped,
        // so callers get InvalidPhoneNumberException with a cause.
        throw InvalidPhoneNumberException(throwable)
    }
}
