/*
 * Analytics event contract, with a helper mapping its withMac flag to a tag.
 */
package au.com.valrevan.sumologic

interface SumoAnalyticsEvent {
    val withMac: Boolean

    companion object {
        fun geofenceTag(withMac: Boolean): String
            = if (withMac) "macid" else "nomacid"
    }
}
