/*
 * Declares an AnalyticsEvent subclass with the label "Recover password - error - recent".
 */
package recovery

import analytics2.AnalyticsEvent

class RecoverPasswordErrorRecentScreen : AnalyticsEvent("Recover password - error - recent")
