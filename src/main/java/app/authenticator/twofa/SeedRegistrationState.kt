/*
 * Holds the flags the seed registration screen reads; every flag starts false.
 */
package app.authenticator.twofa

data class SeedRegistrationState(
    val isSeedRegistering: Boolean = false,
    val errorOccurred: Boolean = false,
    val showOnBoardingSummaryScreen: Boolean = false,
    val showStartTutorialScreen: Boolean = false,
    val isTutorialCompleted: Boolean = false,
)
