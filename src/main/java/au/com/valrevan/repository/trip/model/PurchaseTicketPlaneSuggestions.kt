/*
 * Wraps a list of PurchaseMetaData, empty by default, in one Java-serializable value.
 */
package au.com.valrevan.repository.trip.model

import au.com.valrevan.repository.notification.model.PurchaseMetaData

import java.io.Serializable

data class PurchaseTicketPlaneSuggestions(
        val list: List<PurchaseMetaData> = emptyList()
) : Serializable
