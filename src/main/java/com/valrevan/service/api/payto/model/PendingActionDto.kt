/*
 * Describes one pending action on a mandate, read by Gson from JSON.
 */
package com.valrevan.service.api.payto.model

import com.google.gson.annotations.SerializedName

data class PendingActionDto(
    @SerializedName("mandate_id") val mandateId: String?,
    @SerializedName("pending_action_id") val pendingActionId: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("bilateral") val bilateral: Boolean?,
    @SerializedName("details") val details: PendingActionDetailsDto?
) {
    /**
     * These are the known values of type. Because type is a plain nullable string, Gson accepts
     * any other value without error, so callers compare against these constants.
     */
    companion object {
        const val TYPE_CREATE = "CREATE"
        const val TYPE_AMEND = "AMEND"
    }
}
