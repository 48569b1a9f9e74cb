package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

/**
 * The permission onboarding's first step (written: the entry point shows it and no file holds it): the
 * mocked system dialog, whose allow and deny buttons report the mock permission events.
 */
@Composable
internal fun PermissionIntroScreen(onEvent: (PermissionOnboardingEvent) -> Unit) {
    Box(
        modifier = Modifier
            .background(IncodeTheme.getColorScheme().surfaceNeutralLight)
            .systemBarsPadding()
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        MockedPermissionDialog(Modifier.padding(horizontal = 46.dp), onEvent = onEvent)
    }
}
