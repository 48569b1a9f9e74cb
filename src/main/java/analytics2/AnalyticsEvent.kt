package analytics2

/**
 * This is an event class used for triggering events
 */
open class AnalyticsEvent(val category: String, applyActions: AnalyticsEvent.() -> Any? = {}) {

    var extraParameters = arrayListOf<Pair<String, Any>>()
        private set

    // Runs during construction after extraParameters is initialised, so the lambda may call
    // addParameter; keep the property above this block.
    init {
        this.applyActions()
    }

    /**
     * Add a parameter. If a key or value is null then no parameter is added
     */
    fun addParameter(key: String?, number: Any?): AnalyticsEvent {
        if (key != null && number != null) {
            extraParameters.add(key to number)
        }
        return this
    }

    /**
     * Remove all extra parameters defined
     */
    fun clearParameters() {
        extraParameters.clear()
    }

    /**
     * Get the parameter value
     */
    fun getExtraParameterValue(key: String?): Any? {
        // Keys may repeat; only the first match is returned, and a null key never matches.
        return extraParameters.firstOrNull { it.first == key }?.second
    }

    override fun toString(): String {
        return "AnalyticsEvent{category='$category', extraParameters=$extraParameters}"
    }

    /** A screen found the session expired and sent the user to log in again. */
    class SessionExpired : AnalyticsEvent("session_expired")
}
