/*
 * Base type for feedback form components: Gson maps id, type and unique_name, and the subclasses
 * add a typed value field.
 */
package com.valrevan.service.api.feedback.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

sealed class Component(
    @SerializedName("id")
    val id: String?,
    @SerializedName("type")
    val type: String,
    @SerializedName("unique_name")
    val uniqueName: String
) : Serializable
