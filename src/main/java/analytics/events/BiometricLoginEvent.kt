/*
 * Login analytics event that tags the attempt type as biometric and records whether it succeeded.
 */
package analytics.events

class BiometricLoginEvent(isSuccess: Boolean) : LoginEvent(
    isSuccess = isSuccess,
    type = "biometric",
)
