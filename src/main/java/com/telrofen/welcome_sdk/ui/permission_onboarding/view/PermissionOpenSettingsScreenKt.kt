/*
 * Shows a centered full-screen prompt telling the user to enable the camera permission from system
 * settings, with a warning icon, a title, a subtitle and one action button. The screen keeps no
 * state of its own. Its only output is PermissionOnboardingEvent.OnOpenSystemSettingsClicked, sent
 * through onEvent when the button is pressed, so opening settings is left to the event's handler.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.id_capture.view.IncodeButton
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

@Composable
internal fun PermissionOpenSettingsScreen(onEvent: (PermissionOnboardingEvent) -> Unit) {
    // The background comes before the padding so the neutral surface fills the whole screen, while
    // the 40dp padding and the system bar insets only move the content inward.
    Column(
        modifier = Modifier
            .background(IncodeTheme.getColorScheme().surfaceNeutralLight)
            .fillMaxSize()
            .padding(40.dp)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the one above the button share the free height equally, which centers
        // the icon and texts in the space and pushes the button to the bottom.
        Spacer(modifier = Modifier.weight(1.0f))
        // The icon is decorative, so its null description keeps it out of accessibility, and the
        // tint draws it in the theme's warning color.
        Image(
            painter = painterResource(id = R.drawable.onboard_sdk_results_status_warn_neutral),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            colorFilter = ColorFilter.tint(IncodeTheme.getColorScheme().iconWarning)
        )
        Text(
            text = stringResource(id = R.string.onboard_sdk_permission_open_setting_camera_title),
            modifier = Modifier.padding(top = 28.dp),
            textAlign = TextAlign.Center,
            // The title style, which the first commit reads through a numbered dispatch of the text
            // styles, is the theme's large title, as on the rationale screen
            style = IncodeTheme.getTextStyles().titleLarge
        )
        Text(
            text = stringResource(id = R.string.onboard_sdk_permission_open_setting_camera_subtitle),
            modifier = Modifier.padding(vertical = 28.dp),
            textAlign = TextAlign.Center,
            style = IncodeTheme.getTextStyles().subtitle
        )
        Spacer(modifier = Modifier.weight(1.0f))
        val actionText = stringResource(id = R.string.onboard_sdk_permission_open_setting_action)
        // Keyed on onEvent, this hands IncodeButton the same lambda across recompositions and
        // makes a new one only when the handler changes.
        val onOpenSettingsClick = remember(onEvent) {
            { onEvent(PermissionOnboardingEvent.OnOpenSystemSettingsClicked) }
        }
        IncodeButton(
            onClick = onOpenSettingsClick,
            text = actionText
        )
    }
}
