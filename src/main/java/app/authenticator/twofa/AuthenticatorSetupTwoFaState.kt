/*
 * Holds the 2FA setup screen state, which starts as Dismissed until a check runs.
 */
package app.authenticator.twofa

data class AuthenticatorSetupTwoFaState(
    val dravoTroAvailabilityStatus: SeedRegistrationEvent = SeedRegistrationEvent.Dismissed
)
