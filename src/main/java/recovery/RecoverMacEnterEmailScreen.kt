/*
 * Declares an AnalyticsScreenView subclass with the fixed label "Recover mac - enter email".
 */
package recovery

import analytics2.AnalyticsScreenView

internal class RecoverMacEnterEmailScreen : AnalyticsScreenView("Recover mac - enter email")
