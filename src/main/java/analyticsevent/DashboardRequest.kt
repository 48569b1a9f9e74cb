package analyticsevent

import analytics2.AnalyticsEvent

class DashboardRequest(nbMacs: Int) : AnalyticsEvent("Dashboard") {

    /**
     * Runs at construction, so every event sent carries nb_macs.
     */
    init {
        // Always log the number of MACs.
        addParameter("nb_macs", nbMacs)
    }
}
