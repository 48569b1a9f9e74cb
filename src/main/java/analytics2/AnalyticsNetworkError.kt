package analytics2

/**
 * A network event used for reporting a network error
 */
data class AnalyticsNetworkError(
    val httpCode: Int,
    val url: String,
    val message: String
)
