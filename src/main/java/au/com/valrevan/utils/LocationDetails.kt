/*
 * Turns a location string into typed attributes: the constructor parses it once into a map keyed
 * by LocationAttribute, and each property reads that map lazily, defaulting to an empty string.
 * Some values are normalised on first read by case conversion or number parsing, and
 * formatLocation joins the city, region code and country name.
 */
package au.com.valrevan.utils

import java.util.Locale

/**
 * Parses a comma separated list of key=value location attributes
 */
class LocationDetails(private val location: String) {

    private val georegion by lazy { getAttribute(LocationAttribute.GEOREGION) }
    val countryCode by lazy { getAttribute(LocationAttribute.COUNTRY_CODE).uppercase(Locale.getDefault()) }
    val regionCode by lazy { getAttribute(LocationAttribute.REGION_CODE).uppercase(Locale.getDefault()) }
    /**
     * The value is lowercased and then capitalized, so 'NEW YORK' reads 'New york'.
     */
    private val city by lazy { getAttribute(LocationAttribute.CITY).lowercase(Locale.getDefault()).capitalize() }
    val latitude by lazy {
        getAttribute(LocationAttribute.LAT).run {
            if (!isBlank())
                toDouble()
            else
                null
        }
    }
    val longitude by lazy {
        getAttribute(LocationAttribute.LONG).run {
            if (!isBlank())
                toDouble()
            else
                null
        }
    }
    private val timezone by lazy { getAttribute(LocationAttribute.TIMEZONE) }
    private val continent by lazy { getAttribute(LocationAttribute.CONTINENT).uppercase(Locale.getDefault()) }
    private val throughput by lazy { getAttribute(LocationAttribute.THROUGHPUT) }
    private val bandwidth by lazy { getAttribute(LocationAttribute.BW) }
    private val network by lazy { getAttribute(LocationAttribute.NETWORK) }
    private val asNumber by lazy { getAttribute(LocationAttribute.ASNUM) }
    private val locationId by lazy { getAttribute(LocationAttribute.LOCATION_ID) }
    /**
     * This is empty when there is no country code, and case handling matches city, so 'United
     * States' becomes 'United states'.
     */
    val countryName by lazy {
        Locale(DEFAULT_LANGUAGE, countryCode)
            .displayCountry
            .lowercase(Locale.getDefault())
            .capitalize()
    }
    /**
     * Returns the city value, not the georegion attribute.
     */
    val georegionName: String
        get() = city

    /**
     * This must stay above init, because initializers run in order and parseLocation would
     * otherwise find no map.
     */
    private val attributes = mutableMapOf<LocationAttribute, String>()

    /* Enum with all location parameters */
    enum class LocationAttribute(val key: String) {
        GEOREGION("georegion"),
        COUNTRY_CODE("country_code"),
        REGION_CODE("region_code"),
        CITY("city"),
        LAT("lat"),
        LONG("long"),
        TIMEZONE("timezone"),
        CONTINENT("continent"),
        THROUGHPUT("throughput"),
        BW("bw"),
        NETWORK("network"),
        ASNUM("asnum"),
        LOCATION_ID("location_id")
    }

    init {
        parseLocation()
    }

    private fun parseLocation() {
        // Unknown keys are dropped, a later duplicate overwrites an earlier one, and the value is
        // the last '='-part, so 'city=a=b' keeps 'b' and a bare 'city' stores 'city'.
        location.split(",").map { element ->
            element.split("=").map { it.trim() }
                .let { attribute ->
                    attribute.firstOrNull().findAttributeByKey()?.let { key ->
                        attributes[key] = attribute.last()
                    }
                }
        }
    }

    /**
     * Key matching is exact and case-sensitive, and a null key finds nothing.
     */
    private fun String?.findAttributeByKey() = LocationAttribute.values().find { it.key == this }

    private fun getAttribute(key: LocationAttribute) =
        try {
            // getValue throws for an absent key, and the catch turns that into an empty string.
            attributes.getValue(key)
        } catch (e: Exception) { "" }

    companion object {
        private const val DEFAULT_LANGUAGE = "en"
    }

    // Formats city, region code and country name
    fun formatLocation(): String {
        val locationFormat = StringBuilder()

        // Empty parts are skipped and separators go only between present parts; for example, city
        // sydney, region nsw and country au give 'Sydney, NSW, Australia' under an English default
        // locale.
        if (georegionName.isNotEmpty()) {
            locationFormat.append(georegionName)
        }
        if (regionCode.isNotEmpty()) {
            if (locationFormat.isNotEmpty()) {
                locationFormat.append(", ")
            }
            locationFormat.append(regionCode)
        }

        if (countryName.isNotEmpty()) {
            if (locationFormat.isNotEmpty()) {
                locationFormat.append(", ")
            }
            locationFormat.append(countryName)
        }
        return locationFormat.toString()
    }
}
