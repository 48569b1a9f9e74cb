/*
 * Declares an internal AnalyticsScreenView subclass with the fixed label "Recover password".
 */
package recovery

import analytics2.AnalyticsScreenView

internal class RecoverPasswordScreen : AnalyticsScreenView("Recover password")
