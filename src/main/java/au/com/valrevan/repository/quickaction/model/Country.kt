/*
 * Holds a country's name, code and currency details as a serializable value; only the greeting can
 * change after it is built.
 */
package au.com.valrevan.repository.quickaction.model

import java.io.Serializable

data class Country(

    val countryName: String,
    val countryCode: String,
    val currencyCode: String,
    val currencySymbol: String,
    val currencyName: String,
    var countryGreeting: String? = null) : Serializable {

    companion object {
        /**
         * Shared preset whose greeting starts null; setting it affects every holder of this
         * instance.
         */
        val HOME_SWEET_HOME = Country(
            countryName = "Australia",
            countryCode = "au",
            currencyCode = "AUD",
            currencySymbol = "A$",
            currencyName = "Australian Dollar")
    }
}
