/*
 * Builds the Gson-backed Serializer, registering polymorphic Throwable handling and the
 * optional-value adapter factory.
 */
package com.valrevan.service.api

import com.google.gson.typeadapters.RuntimeTypeAdapterFactory
import au.com.valrevan.utils.gsonadapter.MultiOptionalTypeAdapterFactory

import app.provider.GsonSerializer
import app.provider.Serializer

import com.google.gson.GsonBuilder
import com.valrevan.service.api.exception.BusinessMacServiceThrowable
import com.valrevan.service.api.exception.MacServiceThrowable

object SerializerHelper {

    /**
     * Returns a default configured GsonSerializer Implementation with all the needed adapters
     */
    val serializer: Serializer
        get() {
            val factory = RuntimeTypeAdapterFactory.of(Throwable::class.java, "poly_type")
                .registerSubtype(BusinessMacServiceThrowable::class.java, BusinessMacServiceThrowable::class.java.simpleName)
                .registerSubtype(MacServiceThrowable::class.java, MacServiceThrowable::class.java.simpleName)
                .registerSubtype(Throwable::class.java, Throwable::class.java.simpleName)
            val gson = GsonBuilder()
                .registerTypeAdapterFactory(factory)
                .registerTypeAdapterFactory(MultiOptionalTypeAdapterFactory())
                .create()
            return GsonSerializer(gson)
        }
}
