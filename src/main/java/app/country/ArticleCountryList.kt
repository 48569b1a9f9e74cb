/*
 * A shared list of English country display names that take a leading "the"; DeviceCountryProvider
 * checks a detected name against it.
 */
package app.country

/**
 * This is a mutable ArrayList singleton, so any add or remove changes the list for every caller in
 * the process.
 */
object ArticleCountryList : ArrayList<String>(
    listOf(
        "United Arab Emirates",
        "Aland Islands",
        "Caribbean Netherlands",
        "Bahamas",
        "Cocos (Keeling) Islands",
        "Cook Islands",
        "Falkland Islands",
        "Faroe Islands",
        "United Kingdom",
        "Heard & McDonald Islands",
        "Canary Islands",
        "Philippines",
        "Pitcairn Islands",
        "Palestinian Territories",
        "Solomon Islands",
        "Turks & Caicos Islands",
        "French Southern Territories",
        "U.S. Outlying Islands",
        "United States",
        "British Virgin Islands",
        "U.S. Virgin Islands"
    )
)
