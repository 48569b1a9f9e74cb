/*
 * Screen-view value holder; toScreenView copies name, params and the Firebase flag into an
 * AnalyticsScreenView.
 */
package analytics2

data class AnalyticsScreenViewData(val name: String, val params: List<Pair<String, Any>> = listOf(), val useFirebaseEvent: Boolean = false) {
    fun toScreenView(): AnalyticsScreenView = AnalyticsScreenView(name, params, useFirebaseEvent)
}
