/*
 * Declares an AnalyticsScreenView subclass with the fixed label "Recover mac - enter name".
 */
package recovery

import analytics2.AnalyticsScreenView

internal class RecoverMacEnterNameScreen : AnalyticsScreenView("Recover mac - enter name")
