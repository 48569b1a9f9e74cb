package au.com.valrevan.mbo.service.api

import com.google.gson.annotations.SerializedName

//This is a wrapper class for response data which can also carry errors
open class MboResponseWrapperDto<T> : MboDto() {
    /**
     * Stays null when the response omits data, such as alongside errors.
     */
    @SerializedName("data")
    val data: T? = null
}
