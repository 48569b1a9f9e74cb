/*
 * Holds a from and to pair of date strings, either possibly null.
 */
package au.com.valrevan.repository.stats.model

import java.io.Serializable

data class StatsDate(
    val from: String?,
    val to: String?
) : Serializable
