package app.country

import au.com.valrevan.repository.quickaction.model.Country

interface CountryLookup {
    /**
     * Null means no country could be determined from the enabled detection methods.
     */
    fun detectCountry(): Country?

    data class Config(
        /** Use network country detection method */
        val useNetwork: Boolean,
        /** Use sim card country detection method */
        val useSim: Boolean,
        /** Use timezone id detection method */
        val useTimezone: Boolean
    )

    companion object {
        val ALL_ON = Config(true, true, true)
        val TIMEZONE_ONLY = Config(false, false, true)
    }
}
