/*
 * Renders a Scaffold whose top-bar back button calls onFinishActivity, then switches on details to
 * choose the body. The composable keeps no state of its own: each checkbox shows a Boolean passed
 * in and reports taps through a callback, and Continue's enabled flag is passed in too. The caller
 * must recompose with new values before a tick or the button change appears. Empty triggers
 * onHideSecurityDialog through a LaunchedEffect rather than calling it during composition.
 */
package checklist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.injection.mfa2.backIcon
import app.injection.mfa2.loadingContent
import app.mfa.items.ViewState
import app.theme.AppTheme
import com.valrevan.service.api.mfa.model.device.MfaAppType

/**
 * The checklist shown over the same-device MFA screen before a new device is registered: the
 * device's name, three statements the customer ticks, and Continue (enabled once all three are
 * ticked) or "No, don't register". [details] drives it: Idle and Loading show a spinner, Error a
 * message with a close button, Empty (nothing to acknowledge) hides the checklist, and Success the
 * list for the app being registered. The ticks' state lives in the caller.
 */
@Composable
fun SecurityAwarenessScreen(
    acknowledgmentText: String?,
    onFinishActivity: () -> Unit,
    isLoading: Boolean,
    progressViewVisible: Boolean,
    changingPassword: Boolean,
    onConsentChange: (Boolean) -> Unit,
    onToggleSecondButtonGroup: (Boolean) -> Unit,
    onToggleFirstButtonGroup: (Boolean) -> Unit,
    onFinishToggleProgressView: Boolean,
    onActionContinue: () -> Unit,
    onActionDeny: () -> Unit,
    details: ViewState,
    onHideSecurityDialog: () -> Unit,
) {
    // The same top bar sits over every state, so back is always available.
    Scaffold(
        modifier = Modifier.background(AppTheme.colors.background),
        topBar = {
            TopAppBar(
                title = { Text("New device") },
                navigationIcon = { IconButton(onClick = onFinishActivity) { backIcon() } },
                backgroundColor = AppTheme.colors.background,
                elevation = 0.dp
            )
        }
    ) { padding ->
        when (details) {
            // Idle and Loading share one loading body, given the scaffold padding so it clears the
            // top bar.
            ViewState.Idle, ViewState.Loading -> loadingContent(padding)
            // LaunchedEffect(Unit) runs the callback once while Empty stays composed, and again
            // only if Empty leaves and returns. A direct call here would run on every
            // recomposition.
            ViewState.Empty -> LaunchedEffect(Unit) { onHideSecurityDialog() }
            // The error body offers only Close and does not retry.
            ViewState.Error -> Column(
                modifier = Modifier.padding(padding).padding(24.dp).fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Text("We couldn't load this request. Please try again later.")
                // Close uses the same callback as the back arrow.
                Button(onClick = onFinishActivity, modifier = Modifier.fillMaxWidth()) { Text("Close") }
            }
            is ViewState.Success -> Column(
                modifier = Modifier.padding(padding).padding(24.dp).fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Any app type other than MBANKING gets the Authenticator wording.
                val app = if (details.mfaAppType == MfaAppType.MBANKING) "the mobile banking app" else "the Authenticator app"
                // A null acknowledgmentText falls back, giving e.g. "Are you registering a new
                // device for the Authenticator app?". "Work phone" with MBANKING gives "Are you
                // registering Work phone for the mobile banking app?".
                Text(
                    "Are you registering ${acknowledgmentText ?: "a new device"} for $app?",
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold
                )
                Text("Before you continue, confirm each of these:")
                // Row-to-parameter mapping: this row shows isLoading and reports through
                // onConsentChange. The next row shows changingPassword through
                // onToggleSecondButtonGroup, and the third shows progressViewVisible through
                // onToggleFirstButtonGroup.
                CheckRow("I am setting up this device myself.", isLoading, onConsentChange)
                CheckRow("No one has asked me to approve this, by phone, message or email.", changingPassword, onToggleSecondButtonGroup)
                CheckRow("I haven't shared my codes or passwords with anyone.", progressViewVisible, onToggleFirstButtonGroup)
                // Enabled only by onFinishToggleProgressView. This composable does not derive the
                // flag from the three ticks.
                Button(
                    onClick = onActionContinue,
                    enabled = onFinishToggleProgressView,
                    modifier = Modifier.fillMaxWidth()
                ) { Text("Continue") }
                // Deny is always enabled, whatever is ticked.
                OutlinedButton(onClick = onActionDeny, modifier = Modifier.fillMaxWidth()) { Text("No, don't register") }
            }
        }
    }
}

/**
 * Only the checkbox reacts to taps, not the text. Material's Checkbox passes the new value, the
 * opposite of checked, to onCheckedChange.
 */
@Composable
private fun CheckRow(text: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = onCheckedChange)
        Text(text, modifier = Modifier.padding(start = 8.dp))
    }
}
