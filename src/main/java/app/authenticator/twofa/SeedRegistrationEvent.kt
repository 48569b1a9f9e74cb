/*
 * Defines the seed registration events: showing a user id with a mac, a dismissal, and a retry.
 */
package app.authenticator.twofa

sealed class SeedRegistrationEvent {
    data class ShowMacIdPlus(
        val userId: String?,
        val mac: String,
    ) : SeedRegistrationEvent()

    object Dismissed : SeedRegistrationEvent()
    object Retry : SeedRegistrationEvent()
}
