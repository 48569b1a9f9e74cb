/*
 * Koin module that declares how PermissionViewModel is built for permission onboarding.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.di

import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.PermissionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

fun permissionOnboardingModule() = module {
    viewModel {
        // All five constructor arguments are resolved by type from the Koin graph through get().
        PermissionViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
}
