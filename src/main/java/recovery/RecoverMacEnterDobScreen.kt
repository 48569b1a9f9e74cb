/*
 * Declares an AnalyticsScreenView subclass with the fixed label "Recover mac - enter dob".
 */
package recovery

import analytics2.AnalyticsScreenView

internal class RecoverMacEnterDobScreen : AnalyticsScreenView("Recover mac - enter dob")
