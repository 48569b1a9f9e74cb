package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

@Composable
fun pxToDp(px: Float): Dp = with(LocalDensity.current) {
    px.toDp()
}

@Composable
private fun BoxScope.ManualCaptureButton(
    onEvent: (IdCaptureUiEvent) -> Unit,
    isButtonEnabled: Boolean
) {

    // Remembered so the same source survives recomposition. A new one each time would drop the
    // pressed state.
    val interactionSource = remember { MutableInteractionSource() }
    // Since indication is null, there is no ripple, and swapping the shutter image is the only
    // press feedback.
    val isHighlighted by interactionSource.collectIsPressedAsState()

    // The bottom padding is part of the centered box, so the shutter sits 28 dp above true center.
    val alignmentModifier = Modifier
        .align(Alignment.Center)
        .padding(bottom = 56.dp)

    // The clickable stays attached when disabled, so the pressed image still shows and only the
    // event is suppressed.
    val manualCaptureModifier =
        alignmentModifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = {
                // Clicks are ignored while the button is disabled
                if (isButtonEnabled) {
                    onEvent(IdCaptureUiEvent.ManualCaptureClicked)
                }
            }
        )
    Image(
        painter = painterResource(
            if (!isHighlighted) R.drawable.onboard_sdk_btn_shutter_default else R.drawable.onboard_sdk_btn_shutter_pressed
        ),
        contentDescription = stringResource(R.string.onboard_sdk_validation_voice_over_enter_manual_mode),
        modifier = manualCaptureModifier
    )
}


@Composable
private fun TransitionToBackId() {

    // Status bar padding is applied first, so the 178 dp is measured from below the status bar.
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .padding(top = 178.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.onboard_sdk_id_capture_show_the_back),
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = IncodeTheme.style.mainTextMedium.copy(
                color = IncodeTheme.colors.textBodyInvert
            )
        )
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.onboard_sdk_id_capture_flip)
        )
        // A single iteration plays the flip once and then stops.
        val progress by animateLottieCompositionAsState(
            composition,
            isPlaying = true,
            iterations = 1
        )
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier
                .padding(top = 42.dp)
                .height(122.dp)
                .width(172.dp),
            contentScale = ContentScale.Crop
        )
    }
}
