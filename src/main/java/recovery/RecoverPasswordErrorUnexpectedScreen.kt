/*
 * Declares an AnalyticsEvent subclass labelled "Recover password - error - unexpected".
 */
package recovery

import analytics2.AnalyticsEvent

class RecoverPasswordErrorUnexpectedScreen : AnalyticsEvent("Recover password - error - unexpected")
