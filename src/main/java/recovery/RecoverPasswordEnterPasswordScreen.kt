/*
 * Declares an AnalyticsScreenView subclass with the label "Recover password - enter password".
 */
package recovery

import analytics2.AnalyticsScreenView

internal class RecoverPasswordEnterPasswordScreen : AnalyticsScreenView("Recover password - enter password")
