/*
 * Screen view named "MFA", sent without any notification-specific parameters.
 */
package properties

import analytics2.AnalyticsScreenView

class MfaScreenView() : AnalyticsScreenView("MFA")
