package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import org.json.JSONObject

/** Stores a combined consent's map of consent id to answer as one JSON text column. */
class MapStringBooleanTypeConverter {
    fun fromMap(map: Map<String, Boolean>?): String? =
        map?.let { JSONObject(it as Map<*, *>).toString() }

    fun toMap(json: String?): Map<String, Boolean>? {
        if (json == null) return null
        val obj = JSONObject(json)
        return obj.keys().asSequence().associateWith { obj.getBoolean(it) }
    }
}
