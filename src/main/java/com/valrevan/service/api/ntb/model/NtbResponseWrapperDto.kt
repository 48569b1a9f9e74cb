/*
 * Extends NtbDto with a generic payload that Gson fills from the data key.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName

open class NtbResponseWrapperDto<T> : NtbDto() {
    @SerializedName("data")
    val data: T? = null
}
