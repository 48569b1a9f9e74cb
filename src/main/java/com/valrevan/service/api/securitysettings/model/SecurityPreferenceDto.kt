/*
 * Holds the preference string of a security-preference response, and in its companion the three
 * security levels, their display names and two-way mappings between them. The mappers pair Basic
 * with Standard, Intermediate with Enhanced and Paranoid with Ultimate, and the two annotations
 * only tag which kind of string a parameter holds.
 */
package com.valrevan.service.api.securitysettings.model

import com.google.gson.annotations.SerializedName
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class SecurityPreferenceDto {
    companion object {
        @Retention(AnnotationRetention.RUNTIME)
        annotation class SecurityLevel

        @Retention(AnnotationRetention.RUNTIME)
        annotation class SecurityLevelName

        const val SECURITY_LEVEL_BASIC = "Basic"
        const val SECURITY_LEVEL_INTERMEDIATE = "Intermediate"

        const val SECURITY_LEVEL_PARANOID = "Paranoid"

        const val SECURITY_LEVEL_NAME_STANDARD = "Standard"
        const val SECURITY_LEVEL_NAME_ENHANCED = "Enhanced"
        const val SECURITY_LEVEL_NAME_ULTIMATE = "Ultimate"

        const val SECURITY_PREFERENCE_SECURITY_LEVEL = "SECURITY_LEVEL"

        /**
         * Turns a level into its display name, e.g. "Intermediate" gives "Enhanced"; null or any
         * unmatched string, including one in another letter case, yields an empty string.
         */
        fun mapSecurityLevelToSecurityLevelName(@SecurityLevel securityLevel: String?): String =
                when (securityLevel) {
                    SECURITY_LEVEL_BASIC -> SECURITY_LEVEL_NAME_STANDARD
                    SECURITY_LEVEL_INTERMEDIATE -> SECURITY_LEVEL_NAME_ENHANCED
                    SECURITY_LEVEL_PARANOID -> SECURITY_LEVEL_NAME_ULTIMATE
                    else -> ""
                }

        /**
         * Reverse mapping, e.g. "Ultimate" gives "Paranoid"; null or unmatched names yield an
         * empty string.
         */
        fun mapSecurityLevelNameToSecurityLevel(@SecurityLevelName securityLevelName: String?): String =
                when (securityLevelName) {
                    SECURITY_LEVEL_NAME_STANDARD  -> SECURITY_LEVEL_BASIC
                    SECURITY_LEVEL_NAME_ENHANCED -> SECURITY_LEVEL_INTERMEDIATE
                    SECURITY_LEVEL_NAME_ULTIMATE   -> SECURITY_LEVEL_PARANOID
                    else -> ""
                }
    }
    @SerializedName("preference") var preference: String? = null
}
