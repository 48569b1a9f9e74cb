/*
 * Three nullable Long time values, all null by default; copy() replaces any one of them.
 */
package au.com.valrevan.repository.trip.model

import java.io.Serializable

data class TravelTimeTracker(
        val timeEnteredAirport: Long? = null,
        val timeExitedAustralia: Long? = null,
        val timeReturnedToAustralia: Long? = null
) : Serializable
