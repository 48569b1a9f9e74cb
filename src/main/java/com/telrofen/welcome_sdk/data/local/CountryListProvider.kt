/*
 * Parses a raw-resource JSON array of ISO-2 countries on first request via
 * CountryIso2.fromJsonArray and keeps the list in memory for later calls.
 */
package com.telrofen.welcome_sdk.data.local

import android.content.Context
import com.telrofen.welcome_sdk.R
import org.json.JSONArray

/**
 * Loads the ISO-2 country list from `R.raw.onboard_sdk_country_list_iso2` one time, caches it.
 */
object CountryListProvider {
    private var cachedCountries: List<CountryIso2>? = null

    @JvmStatic
    fun countries(context: Context): List<CountryIso2> {
        // After the first successful load the context is ignored.
        cachedCountries?.let { return it }
        return loadCountries(context)
    }

    private fun loadCountries(context: Context): List<CountryIso2> {
        val jsonText = context.resources
            .openRawResource(R.raw.onboard_sdk_country_list_iso2)
            .bufferedReader()
            .use { it.readText() }

        val array = JSONArray(jsonText)
        val countries = CountryIso2.fromJsonArray(array)
        // Set only after parsing succeeds, so a failed parse leaves the cache empty and the next
        // call retries.
        cachedCountries = countries
        return countries
    }
}
