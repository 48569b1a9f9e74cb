/*
 * Writes a map as JSON object text; a null map yields an empty string, and null values become
 * empty strings.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import org.json.JSONObject

object MapStringStringTypeConverter {
    @JvmStatic
    fun toJson(map: Map<String?, String?>?): String {
        return if (map == null) "" else JSONObject().apply {
            map.forEach { (key, value) ->
                put(key, value ?: "")
            }
        }.toString()
    }
}
