/*
 * One form page, an ordered list whose entries may be number or text components.
 */
package com.valrevan.service.api.feedback.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class Page(
    @SerializedName("components")
    val components: ArrayList<Component>
) : Serializable
