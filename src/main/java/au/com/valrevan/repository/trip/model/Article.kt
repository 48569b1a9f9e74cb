/*
 * One article as Gson reads it from JSON; each property comes from the key its SerializedName
 * names.
 */
package au.com.valrevan.repository.trip.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Article(
        @SerializedName("imageNameAndroid")
        val imageResourceName: String,
        @SerializedName("titleText")
        val title: String,
        @SerializedName("urlString")
        val url: String
) : Serializable
