/*
 * Wraps a map of string keys to sort settings, and it rewrites every value to a known option
 * string during construction.
 */
package com.valrevan.service.api.preference.model

import androidx.annotation.Keep

@Keep
class WealthPortfolioSortOptionsDto(options: Map<String, String> = emptyMap()) : MicroDto<Map<String, String>>() {

    enum class WealthPortfolioSortOption(val optionValue: String) {
        NOT_SORTED(""),
        A_TO_Z("aToZ"),
        Z_TO_A("zToA"),
        LOW_TO_HIGH("lowToHigh"),
        HIGH_TO_LOW("highToLow");

        companion object {
            /**
             * Matches case-insensitively, so "ATOZ" gives A_TO_Z, and null or unknown input gives
             * NOT_SORTED.
             */
            fun fromOptionValue(value: String?): WealthPortfolioSortOption = values().firstOrNull {
                it.optionValue.equals(
                        value,
                        ignoreCase = true
                )
            } ?: NOT_SORTED
        }
    }

    init {
        // Keeps the keys, so {k: "HighToLow"} becomes {k: "highToLow"}, and {k: "x"} takes the
        // optionValue of NOT_SORTED.
        value = options.mapValues {
            WealthPortfolioSortOption.fromOptionValue(it.value).optionValue
        }
    }

    /**
     * Always true, even for an empty map.
     */
    override fun isValid() = true
}
