/*
 * Defines a closed set of four navigation events, so a when over them needs no else branch. Of the
 * four, only NavigateEvent carries data: its target step and whether a reset is required.
 */
package dravotro.viewmodel

import dravotro.view.VerificationStep

sealed interface NavigationEvent {
    data class NavigateEvent(val target: VerificationStep, val resetRequired: Boolean) : NavigationEvent

    object CloseEvent : NavigationEvent

    object BackEvent : NavigationEvent

    object RetryEvent : NavigationEvent
}
