/*
 * Declares an internal AnalyticsScreenView subclass with the fixed label "Recover success".
 */
package recovery

import analytics2.AnalyticsScreenView

internal class RecoverSuccessScreen :
    AnalyticsScreenView("Recover success")
