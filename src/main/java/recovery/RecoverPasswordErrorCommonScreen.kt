/*
 * Declares an AnalyticsEvent subclass with the label "Recover password - error - common".
 */
package recovery

import analytics2.AnalyticsEvent

class RecoverPasswordErrorCommonScreen : AnalyticsEvent("Recover password - error - common")
