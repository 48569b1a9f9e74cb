/*
 * Component holding an integer, serialized under value; id defaults to null when the caller leaves
 * it out.
 */
package com.valrevan.service.api.feedback.model

import com.google.gson.annotations.SerializedName

class NumberComponent(
        id: String? = null,
        type: String,
        uniqueName: String,
        @SerializedName("value")
        val value: Int
) : Component(id, type, uniqueName)
