/*
 * Login event that tags the attempt type as PIN and records whether it succeeded.
 */
package analytics.events

class PinLoginEvent(isSuccess: Boolean) : LoginEvent(
    isSuccess = isSuccess,
    type = "pin"
)
