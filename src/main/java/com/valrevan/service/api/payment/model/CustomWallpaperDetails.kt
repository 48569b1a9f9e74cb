/*
 * Holds an optional image name, read from the "imageName" JSON key.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomWallpaperDetails(
    @SerializedName("imageName")
    val imageName: String? = null
) : Serializable
