/*
 * Gson-mapped error body with status, message and resource id, all nullable.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

class ErrorDto() {
    @SerializedName("status")
    var status: String? =null

    @SerializedName("message")
    var message: String? = null

    /**
     * Read from the JSON key resource_id, not resourceId.
     */
    @SerializedName("resource_id")
    var resourceId: String? =null

}
