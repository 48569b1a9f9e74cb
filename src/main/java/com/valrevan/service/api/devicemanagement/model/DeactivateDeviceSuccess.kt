/*
 * Per-installation deactivation result whose snake_case property names double as its JSON keys.
 */
package com.valrevan.service.api.devicemanagement.model

data class DeactivateDeviceSuccess(
    val installation_id: String? = null,
    val result: Boolean? = null,
    val mac: String? = null
)
