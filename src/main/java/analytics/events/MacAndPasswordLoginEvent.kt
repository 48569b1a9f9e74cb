/*
 * Login event that tags the attempt type as MAC and password and records whether it succeeded.
 */
package analytics.events

class MacAndPasswordLoginEvent(isSuccess: Boolean) : LoginEvent(
    isSuccess = isSuccess,
    type = "mac and password"
)
