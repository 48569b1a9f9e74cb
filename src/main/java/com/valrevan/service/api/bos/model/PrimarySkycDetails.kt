/*
 * Holds the abn and skyc_id of a primary skyc record, each as a nullable String.
 */
package com.valrevan.service.api.bos.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PrimarySkycDetails(
    @SerializedName("abn")
    val abn: String? = null,
    @SerializedName("skyc_id")
    val skycId: String? = null,
) : Serializable
