/*
 * Open, Serializable base for Gson response models that holds the lists under the "error" and
 * "errors" keys; @Keep protects it from shrinking.
 */
package com.valrevan.service.api

import androidx.annotation.Keep

import au.com.valrevan.helper.Error

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
open class Dto: Serializable {
    @SerializedName("error")
    var errorList: MutableList<Error>? = null

    @SerializedName("errors")
    var errorsList: MutableList<Error>? = null
}
