/*
 * Gson-mapped feedback payload holding custom parameters as text components and pages of
 * components; it is Serializable so it can be passed whole.
 */
package com.valrevan.service.api.feedback.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class DynamicData(
    @SerializedName("customParams")
    val customParams: ArrayList<TextComponent>,
    @SerializedName("pages")
    val pages: ArrayList<Page>
) : Serializable
