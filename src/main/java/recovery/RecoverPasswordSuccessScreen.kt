/*
 * Declares an AnalyticsScreenView subclass with the fixed label "Recover password - success".
 */
package recovery

import analytics2.AnalyticsScreenView

internal class RecoverPasswordSuccessScreen : AnalyticsScreenView("Recover password - success")
