/*
 * Declares an AnalyticsEvent subclass with the fixed label "Recover success - support".
 */
package recovery

import analytics2.AnalyticsEvent

class RecoverSuccessSupportScreen : AnalyticsEvent(
    "Recover success - support"
)
