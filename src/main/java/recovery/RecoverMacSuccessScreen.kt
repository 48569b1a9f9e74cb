/*
 * Declares an AnalyticsScreenView subclass with the fixed label "Recover mac - success".
 */
package recovery

import analytics2.AnalyticsScreenView

internal class RecoverMacSuccessScreen : AnalyticsScreenView("Recover mac - success")
