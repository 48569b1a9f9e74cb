package au.com.valrevan.repository.trip.model

import androidx.annotation.StringDef
import au.com.valrevan.repository.accounts.model.Account
import au.com.valrevan.repository.user.model.CountryPhoneExtension
import java.io.Serializable
import java.util.Date

/**
 * holds information about users current trip information; fields may be nullable if user has not
 * yet entered that information
 */
data class Trip (
        val userFullName: String? = null,
        @param:ContactType val contactType: String = CONTACT_NOT_SET,
        val contactDetail: String?= null,
        val region: String = "AU",
        val phoneNumberEntered: String? = null,
        val dateStart: Date? = null,
        val dateEnd: Date? = null,
        val accountIdList: List<Account> = emptyList(), //accounts user has paired with current trip
        val selectedCountries: List<CountryPhoneExtension> = emptyList(), //countries entered by user
        val extremeRiskCountryCodes: Set<String> = emptySet(), //cached codes of countries with an Extreme Risk travel warning
        val travelWithAdditionalCardHolder: Boolean = false //retain what user selected for additional card holder travel
): Serializable {
    //options for what contact user does/does not want to use (or not set yet)
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
            CONTACT_TYPE_DEFAULT_EMAIL,
            CONTACT_TYPE_DEFAULT_PHONE,
            CONTACT_TYPE_OTHER,
            CONTACT_NOT_SET)
    /**
     * Source retention means only lint checks the value; at runtime contactType can hold any
     * string.
     */
    annotation class ContactType

    companion object {
        const val CONTACT_TYPE_DEFAULT_PHONE="DEFAULT_PHONE"
        const val CONTACT_TYPE_DEFAULT_EMAIL="DEFAULT_EMAIL"
        /**
         * The stored value is "PROVIDED", which doesn't match the constant's name, so compare
         * against this constant rather than a string literal.
         */
        const val CONTACT_TYPE_OTHER="PROVIDED"
        /**
         * Default for contactType until the user picks an option; lowercase, unlike the other
         * values.
         */
        const val CONTACT_NOT_SET="not_set"
    }
}
