/*
 * Nullable paging token plus a trace id serialized under the mgl-trace-id key.
 */
package com.valrevan.service.api.gcm.model

import com.google.gson.annotations.SerializedName

data class AlertMetaDto(
    var pagingToken: String?,
    @SerializedName("mgl-trace-id") var mglTraceId: String
)
