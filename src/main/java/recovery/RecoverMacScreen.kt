/*
 * Declares an internal AnalyticsScreenView subclass with the fixed label "Recover mac".
 */
package recovery

import analytics2.AnalyticsScreenView

internal class RecoverMacScreen : AnalyticsScreenView("Recover mac")
