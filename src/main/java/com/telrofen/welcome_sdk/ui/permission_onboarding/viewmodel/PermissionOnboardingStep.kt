/*
 * Defines a closed set of five singleton steps, so a `when` over them can cover every case without
 * an else branch.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel

internal sealed class PermissionOnboardingStep {
    object Intro : PermissionOnboardingStep()
    object Rationale : PermissionOnboardingStep()
    object AskForRealPermission : PermissionOnboardingStep()
    object OpenSettingsFallback : PermissionOnboardingStep()
    object Terminal : PermissionOnboardingStep()
}
