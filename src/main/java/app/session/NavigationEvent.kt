/*
 * Represents either a move to a given verification step or no navigation.
 */
package app.session

import app.injection.dravotro.VerificationStep

sealed interface NavigationEvent {
    data class NavigateEvent(val target: VerificationStep) : NavigationEvent

    object NoNavigation : NavigationEvent
}
