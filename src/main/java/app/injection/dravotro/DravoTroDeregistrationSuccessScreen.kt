package app.injection.dravotro

import analytics2.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.screen.Content
import au.com.valrevan.authenticator.R

/**
 * The end of a MAC ID+ deregistration: the MAC ID whose biometrics were removed, with the logins
 * related to it, and the button that closes the flow ([onActionClick]). [extras] go with the
 * screen's analytics.
 */
@Composable
fun DravoTroDeregistrationSuccessScreen(
    uiState: AuthenticatorDravoTroDeregistrationUiState,
    analytics: AnalyticsTracker,
    extras: Map<String, Any>,
    onActionClick: () -> Unit,
) {
    Content(
        title = stringResource(R.string.three_fa_deregistration_success_title),
        emptyText = stringResource(R.string.three_fa_deregistration_success_description),
        listText = stringResource(R.string.three_fa_deregistration_success_description),
        result = uiState.toPair(),
        onBack = onActionClick,
        analytics = analytics,
        screenName = stringResource(R.string.three_fa_deregistration_success_screen_name),
        extras = extras,
    )
}
