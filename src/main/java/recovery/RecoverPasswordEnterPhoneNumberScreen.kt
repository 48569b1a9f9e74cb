/*
 * Declares an AnalyticsScreenView subclass labelled "Recover password - enter phone number".
 */
package recovery

import analytics2.AnalyticsScreenView

internal class RecoverPasswordEnterPhoneNumberScreen : AnalyticsScreenView("Recover password - enter phone number")
