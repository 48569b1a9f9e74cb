/*
 * Keeps a kotlinx.serialization Json that ignores unknown keys and uses an empty serializers
 * module; both are created lazily on first access.
 */
package com.telrofen.welcome_sdk.commons.utils

import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

class JsonProvider {

    private val jsonLazy = lazy { createJson() }

    private val moduleLazy = lazy { SerializersModule {} }

    private val module: SerializersModule
        get() = moduleLazy.value

    private fun createJson(): Json {
        return Json {
            serializersModule = module
            ignoreUnknownKeys = true
        }
    }
}
