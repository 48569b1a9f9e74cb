/*
 * Detects the device's country from its default time zone id and turns that region code into a
 * Country holding an English name, the currency code, its symbol and the currency display name.
 * Detection goes ahead only when config.useTimezone is set; otherwise, or when the zone id has no
 * mapping, the result is null.
 */
package app.country

import android.content.Context
import analytics2.AnalyticsTracker
import au.com.valrevan.repository.quickaction.model.Country
import java.util.Currency
import java.util.Locale
import java.util.TimeZone

class DeviceCountryProvider(
    private val context: Context,
    private val analytics: AnalyticsTracker,
    private val config: CountryLookup.Config
) : CountryLookup {

    companion object

    private fun lookupTimeZoneCountryCode(): String? {
        val tz = TimeZone.getDefault().id

        return TimeZoneCountries[tz]
    }

    /**
     * Treats the receiver as a region code paired with English, so getDisplayCountry yields an
     * English name. For example, "GB" gives "United Kingdom", and because that name is in
     * ArticleCountryList, it becomes "the United Kingdom".
     */
    private fun String.foundCountry(): Country? {
        val mLocale = Locale(Locale.ENGLISH.language, this)
        val displayCountryName = mLocale.getDisplayCountry(Locale.ENGLISH)
        val currency = Currency.getInstance(mLocale)

        val countryName =
            if (ArticleCountryList.contains(displayCountryName))
                "the $displayCountryName"
            else displayCountryName

        // Any exception from reading the currency code or symbol is logged together with the
        // region code, and the lookup returns null.
        return try {
            val code = currency.currencyCode
            val symbol = currency.symbol

            if (displayCountryName != null)
                Country(
                    countryName,
                    this,
                    code,
                    symbol,
                    displayNameOf(currency) ?: countryName
                ) else null
        } catch (e: Exception) {
            analytics.log("country code: $this")
            analytics.logException(e)
            null
        }
    }

    /**
     * takeIf runs after the lookup, so turning useTimezone off discards the code even when one was
     * found.
     */
    override fun detectCountry(): Country? {
        val code: String? =
            lookupTimeZoneCountryCode()?.takeIf { config.useTimezone}

        val country: Country? = code?.foundCountry()

        return country ?: null
    }

    /**
     * Currency.getDisplayName uses the default display locale. When it is null, the caller falls
     * back to the country name.
     */
    private fun displayNameOf(currency: Currency): String? =
        currency.displayName
}
