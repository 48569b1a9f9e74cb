/*
 * Composes the NFC scan introduction step. When the verification state has showHelp set, it shows
 * HelpScreen; otherwise it shows ScanIntroScreen. Both screens' callbacks are wired to small
 * action objects over the verification view model and the activity. After either screen, a one-off
 * effect runs ScreenLoadCoroutine while the lifecycle is at least RESUMED.
 */
package dravotro.view

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import au.com.valrevan.common.R as CommonR
import au.com.valrevan.oneui.compose.lifecycleState
import au.com.valrevan.dravotro.R
import app.screen.HelpScreen
import app.screen.ScanIntroScreen
import dravotro.viewmodel.VerificationViewModel

internal class LoadScreenContent2(
    private val verificationViewModel: VerificationViewModel,
    private val activity: DravoTroRegistrationActivity,
    private val context: Context
) {
    @Composable
    operator fun invoke() {
        // Only showHelp chooses between the two screens. The help screen's back and navigate
        // callbacks both go to HideDeregistrationAction variants.
        if (verificationViewModel.getState().showHelp) {
            // The same getSessionParamsMap call supplies screenParams, titles and labels.
            HelpScreen(
                title = stringResource(R.string.help_heading),
                onBack = HideDeregistrationAction(verificationViewModel),
                onNavigate = HideDeregistrationAction2(verificationViewModel),
                onButtonClick = HelpSupportAction(activity),
                analytics = activity.analytics,
                screenName = stringResource(R.string.help_header_title),
                screenParams = activity.viewModel.getSessionParamsMap(),
                titles = activity.viewModel.getSessionParamsMap(),
                labels = activity.viewModel.getSessionParamsMap()
            )
        } else {
            // The page title is shown on screen and also handed to the scan actions.
            val title = context.getString(R.string.nfc_page_title)
            // The title is also used as id and screenName. showSecondaryText drives three
            // arguments together. When it is true, topText and error get the info and note strings
            // and showWarning is false. When it is false, both texts are null and showWarning is
            // true. loading comes from the activity view model's showProgressBar, and noDocument
            // from isSessionMissing.
            ScanIntroScreen(
                id = title,
                heading1 = stringResource(R.string.nfc_page_heading),
                heading = stringResource(R.string.nfc_page_subheading),
                noDocument = activity.isSessionMissing(),
                loading = activity.viewModel.getScreenState().showProgressBar,
                topText = if (verificationViewModel.getState().showSecondaryText) stringResource(R.string.nfc_page_info) else null,
                error = if (verificationViewModel.getState().showSecondaryText) stringResource(R.string.nfc_page_note) else null,
                width = R.dimen.content_width,
                iconRes = CommonR.drawable.ic_nfc,
                showWarning = !verificationViewModel.getState().showSecondaryText,
                onBackPressed = MoveToPreviousStepRef(activity.viewModel),
                onButtonClick = ScanNextAction(activity, context, title, verificationViewModel),
                onToggleHelp = ShowDeregistrationAction(activity, context, title, verificationViewModel),
                analyticsHandler = activity.analytics,
                screenName = title,
                headerTitle = stringResource(R.string.nfc_header_title),
                userDetails = activity.viewModel.getSessionParamsMap(),
                journeyMap = activity.viewModel.getSessionParamsMap(),
                attemptResults = activity.viewModel.getSessionParamsMap(),

                )
        }
        // The RESUMED check below is evaluated on each composition, using the value read through
        // the lifecycleState delegate.
        val lifecycleState by lifecycleState()
        if (lifecycleState.isAtLeast(Lifecycle.State.RESUMED)) {
            // Keyed on Unit, the effect launches once while it stays in composition. If the
            // lifecycle drops below RESUMED, the effect leaves composition and its coroutine is
            // cancelled. On a later resume it launches again, so pausing and resuming runs the
            // load a second time.
            LaunchedEffect(Unit) {
                // A new ScreenLoadCoroutine is built from the verification view model and context,
                // then invoked at once inside the effect's coroutine.
                ScreenLoadCoroutine(verificationViewModel, context)()
            }
        }
    }
}
