/*
 * Serializable bundle of an optional country, quick actions and banners; each defaults to null.
 */
package au.com.valrevan.repository.quickaction.model

import java.io.Serializable

data class TravelTileUiData(
    val country: Country? = null,
    val quickActions: List<QuickAction>? = null,
    val banners: List<String>? = null) : Serializable
