/*
 * Plain model holding an optional activity id, null when constructed without arguments.
 */
package com.valrevan.service.api.dravotro.model

import java.io.Serializable

data class DeregisterBiometricsResponse (
    val activityId: String? = null
) : Serializable
