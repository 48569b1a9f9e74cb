/*
 * Holds the "Pin set up" label and a screen-view type that reports that label to analytics.
 */
package app.pin

import analytics2.AnalyticsScreenView

object PinSetupLabels {
    val label: String = "Pin set up"

    class PinSetupScreen : AnalyticsScreenView(label)
}
