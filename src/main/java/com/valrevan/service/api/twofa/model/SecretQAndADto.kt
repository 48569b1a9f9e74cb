/*
 * Holds one secret question and answer, which Gson maps to the JSON keys q and a.
 */
package com.valrevan.service.api.twofa.model

import com.google.gson.annotations.SerializedName

data class SecretQAndADto(
        @SerializedName("q")
        val question: String?,
        @SerializedName("a")
        val answer: String?)
