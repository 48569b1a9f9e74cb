/*
 * Component holding a string, serialized under value; the custom parameters in DynamicData use
 * this type.
 */
package com.valrevan.service.api.feedback.model

import com.google.gson.annotations.SerializedName

class TextComponent(
        id: String? = null,
        type: String,
        uniqueName: String,
        @SerializedName("value")
        val value: String
) : Component(id, type, uniqueName)
