package com.telrofen.welcome_sdk.ui.id_capture.view

import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

@Composable
private fun BoxScope.BottomButton(
    onEvent: (IdCaptureUiEvent) -> Unit,
    imageClicked: CaptureUiState.BottomButton,
    enableButtons: Boolean
) {
    // Capture has its own composable; every other value needs a mapping below.
    if (imageClicked == CaptureUiState.BottomButton.Capture) {
        CaptureButton(onEvent, enableButtons)
    } else {
        // Each remaining button maps to the event it sends and its label
        val (event, textRes) = when (imageClicked) {
            CaptureUiState.BottomButton.Back ->
                IdCaptureUiEvent.ScanTheBackClicked to R.string.onboard_sdk_id_capture_scan_the_back

            CaptureUiState.BottomButton.ConfirmImages ->
                IdCaptureUiEvent.ContinueClicked to R.string.onboard_sdk_btn_continue

            CaptureUiState.BottomButton.Retake ->
                IdCaptureUiEvent.RetakeScanClicked to R.string.onboard_sdk_id_capture_retake_scan

            CaptureUiState.BottomButton.Front ->
                IdCaptureUiEvent.ScanTheFrontClicked to R.string.onboard_sdk_id_capture_scan_the_front

            CaptureUiState.BottomButton.Retry ->
                IdCaptureUiEvent.RetryClicked to R.string.onboard_sdk_no_network_snackbar_action_text

            else -> {
                // The next call is expected to leave a String in this single slot, which is cast
                // on throw.
                val decoded = arrayOfNulls<Any>(1)
                decodeString(
                    22 - SystemClock.elapsedRealtime().compareTo(0L),
                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                    1021 - View.getDefaultSize(0, 0),
                    decoded
                )
                // A BottomButton value with no mapping fails composition with an
                // IllegalStateException whose message ends with that value.
                error((decoded[0] as String).intern() + imageClicked)
            }
        }
        IncodeButton(
            modifier = Modifier
                .padding(bottom = 62.dp)
                .align(Alignment.BottomCenter),
            onClick = { onEvent(event) },
            text = stringResource(id = textRes),
            enabled = enableButtons
        )
    }
}

// Target of the call dispatcher: stores a float in the given state
private fun setStateValue(args: Array<Any?>): Any? {
    // Index 0 must be a MutableFloatState and index 1 any Number, narrowed to Float; other types
    // throw ClassCastException.
    val state = args[0] as MutableFloatState
    val value = (args[1] as Number).toFloat()
    state.floatValue = value
    return null
}

@Composable
private fun TopInfo(
    title: String,
    subtitle: String?,
    imageRes: Int?,
    tint: Color?
) {
    Column(
        modifier = Modifier
            .height(pxToDp(topInfoHeightPx()))
            .fillMaxWidth(0.88f)
    ) {
        // The weights split the leftover height 2:1, so the content sits below center; with 90dp
        // left over, 60dp goes above and 30dp below.
        Spacer(Modifier.weight(1f))
        imageRes?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = 18.dp)
                    .fillMaxWidth()
                    .height(32.dp),
                colorFilter = tint?.let { color -> ColorFilter.tint(color) }
            )
        } ?: Spacer(Modifier.height(60.dp))
        // Marked as a heading so screen readers can jump to the title.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .semantics { heading() },
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            style = dispatch(
                arrayOf<Any?>(currentComposer),
                1515129571,
                -1515129566,
                System.currentTimeMillis().toInt()
            ) as TextStyle
        )
        // A null subtitle reserves no space; the weighted spacers absorb it.
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                style = subtitleStyle()
            )
        }
        Spacer(Modifier.weight(0.5f))
    }
}
