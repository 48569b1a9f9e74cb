package com.telrofen.welcome_sdk.ui.id_capture.view

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.commons.theme.LegacyColors
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

// Root of the ID capture screen: camera, overlays, help button and dialog, and loader.
@Composable
fun CaptureScreenContent(
    state: State<CaptureUiState>,
    actionResponse: Function1<IdCaptureUiEvent, Unit>,
    view: View
) {
    val value = state.value
    Box(
        modifier = Modifier.fillMaxSize().background(androidx.compose.ui.graphics.Color.Black),
        contentAlignment = Alignment.TopCenter
    ) {
        CameraContent(view, value, actionResponse)
        if (value.transitionToBackIdShown) {
            BackIdTransition()
        }
        val infoModel = value.infoModel
        if (infoModel != null) {
            val subtitleResId = infoModel.subtitleResId
            InfoBox(
                stringResource(infoModel.titleResId),
                if (subtitleResId == null) null else stringResource(subtitleResId),
                infoModel.iconResId,
                infoModel.iconColorTint?.toIconColor()
            )
        }
        val suggestionBoxModel = state.value.suggestionBoxModel
        // The animation label is decoded at runtime.
        val suggestionBoxLabel = arrayOfNulls<Any>(1)
        decodeString(
            Color.blue(0) + 19,
            ExpandableListView.getPackedPositionGroup(0L).toChar(),
            (ViewConfiguration.getFadingEdgeLength() shr 16) + 632,
            suggestionBoxLabel
        )
        AnimatedContent(
            targetState = suggestionBoxModel,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = (suggestionBoxLabel[0] as String).intern()
        ) { model ->
            if (model != null) {
                SuggestionBox(model)
            }
        }
        val analyzingDocumentModel = value.analyzingDocumentModel
        if (analyzingDocumentModel != null) {
            CaptureAnalyzing(analyzingDocumentModel)
        }
        val bottomButton = value.bottomButton
        if (bottomButton != null) {
            CaptureBottomButton(actionResponse, bottomButton, value.bottomButtonEnabled)
        }
        if (value.showHelpButton) {
            val helpButtonModifier = Modifier.align(Alignment.BottomEnd).padding(14.dp).size(46.dp)
            val onHelpClick = remember(actionResponse) { { actionResponse(IdCaptureUiEvent.HelpClicked) } }
            Image(
                painter = painterResource(R.drawable.onboard_sdk_question_mark),
                contentDescription = stringResource(R.string.onboard_sdk_id_scan_help_btn),
                modifier = helpButtonModifier.clickable(onClick = onHelpClick).padding(8.dp).clip(CircleShape)
            )
        }
        val helpDialogModifier = Modifier.fillMaxSize().systemBarsPadding()
        val showHelpDialog = state.value.showHelpDialog
        val helpDialogLabel = arrayOfNulls<Any>(1)
        decodeString(
            19 - ((Process.getThreadPriority(0) + 20) shr 6),
            TextUtils.indexOf("", "", 0).toChar(),
            631 - ImageFormat.getBitsPerPixel(0),
            helpDialogLabel
        )
        AnimatedContent(
            targetState = showHelpDialog,
            modifier = helpDialogModifier,
            label = (helpDialogLabel[0] as String).intern()
        ) { show ->
            if (show) {
                val onClose = remember(actionResponse) {
                    { actionResponse(IdCaptureUiEvent.HelpDialogDismissed) }
                }
                val onManualCapture = remember(actionResponse) {
                    { actionResponse(IdCaptureUiEvent.ManualCaptureClicked) }
                }
                val onContinue = remember(actionResponse) {
                    { actionResponse(IdCaptureUiEvent.HelpContinueClicked) }
                }
                HelpScreen(onClose, onManualCapture, onContinue)
            }
        }
        if (value.showLoader) {
            CircularProgressIndicator(
                modifier = Modifier.fillMaxSize(0.4f).align(Alignment.Center).semantics { },
                color = IncodeTheme.colors.positive600,
                trackColor = LegacyColors.progressTrackColor
            )
        }
    }
}
