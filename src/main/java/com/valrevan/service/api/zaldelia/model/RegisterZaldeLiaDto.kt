/*
 * Gson request body that pairs a MAC with a device id, which is serialized under the key
 * device_id.
 */
package com.valrevan.service.api.zaldelia.model

import com.google.gson.annotations.SerializedName

class RegisterZaldeLiaDto {
    @SerializedName("mac")
    var mac: String? = null

    @SerializedName("device_id")
    var deviceId: String? = null
}
