/*
 * Bundles two NodeLevel snapshots with a date range, a span and a title.
 */
package au.com.valrevan.repository.stats.model

import com.valrevan.service.api.stats.model.Span
import java.io.Serializable

/**
 * Every field defaults to null, so an empty Stats() is valid.
 */
data class Stats(
    var stats: au.com.valrevan.repository.stats.model.NodeLevel? = null,
    var counters: au.com.valrevan.repository.stats.model.NodeLevel? = null,
    var statsDate: au.com.valrevan.repository.stats.model.StatsDate? = null,
    var span: Span? = null,
    var indexesTitle: String? = null
) : Serializable
