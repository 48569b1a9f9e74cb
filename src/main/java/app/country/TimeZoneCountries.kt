package app.country

/**
 * The country (ISO 3166 code) of a time zone id, from the time zone data of the platform's ICU;
 * null for a zone of no country (such as UTC) or an unknown id.
 */
object TimeZoneCountries {
    operator fun get(timeZoneId: String): String? = try {
        android.icu.util.TimeZone.getRegion(timeZoneId).takeIf { it != "001" }
    } catch (e: IllegalArgumentException) {
        null
    }
}
