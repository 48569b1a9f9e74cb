/*
 * Network request event under category "network_event". Its init appends url_task, status_code,
 * success and time after the superclass init has run.
 */
package analytics2

/**
 * An analytics event describing a network request
 */
class NetworkEvent(
        val urlTaskName: String, val statusCode: Int, val success: Boolean, val time: Long
) : AnalyticsEvent(CATEGORY) {

    init {
        addParameter("url_task", urlTaskName)
        addParameter("status_code", statusCode)
        addParameter("success", success)
        addParameter("time", time)
    }

    companion object {
        const val CATEGORY = "network_event"
    }
}
