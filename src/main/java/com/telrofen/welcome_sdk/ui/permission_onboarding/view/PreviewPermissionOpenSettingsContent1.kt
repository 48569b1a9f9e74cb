/*
 * Shows the open-settings screen in the IDE preview with a handler that ignores every event.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun PreviewPermissionOpenSettingsContent() {
    PermissionOpenSettingsScreen(onEvent = { /* no-op */ })
}
