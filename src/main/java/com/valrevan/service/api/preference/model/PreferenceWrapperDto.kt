/*
 * Extends Dto with one field that Gson fills from the data key, and it stays null when that key is
 * missing.
 */
package com.valrevan.service.api.preference.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

@Keep
class PreferenceWrapperDto : Dto() {

    @SerializedName("data")
    var preference: AllPreferencesDto? = null
}
