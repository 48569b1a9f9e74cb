package analytics2

/**
 * This is a screen view class used for triggering screen views
 */
open class AnalyticsScreenView(val name: String, val params: List<Pair<String, Any>> = listOf(), val isUseFirebaseEvent: Boolean = false) {

    /**
     * isUseFirebaseEvent is not included in this string.
     */
    override fun toString(): String {
        return "AnalyticsScreenView{mName='$name', params=$params}"
    }
}
