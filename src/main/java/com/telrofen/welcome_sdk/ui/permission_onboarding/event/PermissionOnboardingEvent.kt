/*
 * Closed set of events that the permission onboarding flow reacts to; because the interface is
 * sealed, a when over it can be exhaustive.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.event

internal sealed interface PermissionOnboardingEvent {
    /**
     * granted is the outcome of a permission request.
     */
    data class OnPermissionResult(val granted: Boolean) : PermissionOnboardingEvent

    object OnAcceptRationaleClicked : PermissionOnboardingEvent

    object OnOpenSystemSettingsClicked : PermissionOnboardingEvent

    object OnAllowMockPermissionClicked : PermissionOnboardingEvent

    object OnDenyMockPermissionClicked : PermissionOnboardingEvent

    object OnQuitClicked : PermissionOnboardingEvent
}
