/*
 * Holds a person's first, middle and last name, each optional and serialized by Gson under its own
 * key.
 */
package com.valrevan.service.api.dravotro.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every part defaults to null, so callers may give any subset of names.
 */
data class NameDto(
    @SerializedName("firstName")
    val firstName: String? = null,
    
    @SerializedName("middleName")
    val middleName: String? = null,
    
    @SerializedName("lastName")
    val lastName: String? = null
) : Serializable
