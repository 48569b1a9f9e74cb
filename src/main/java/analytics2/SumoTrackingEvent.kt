package analytics2

/**
 * Used for sending sumo tracking events
 */
class SumoTrackingEvent(val eventTask: String) : AnalyticsEvent(CATEGORY) {

    /**
     * eventTask is kept as a property but never added to extraParameters.
     */
    companion object {
        const val CATEGORY = "sumo tracking"
    }
}
