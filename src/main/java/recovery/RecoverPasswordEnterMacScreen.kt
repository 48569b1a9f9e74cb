/*
 * Declares an AnalyticsScreenView subclass with the fixed label "Recover password - enter mac".
 */
package recovery

import analytics2.AnalyticsScreenView

internal class RecoverPasswordEnterMacScreen : AnalyticsScreenView("Recover password - enter mac")
