/*
 * Shows a scrollable tutorial screen whose title, subtitle and looping animation switch between
 * ID-card and passport variants based on mode. All other content is the same for both variants.
 * Weighted spacers spread the spare height between the header, texts, animation, hint-and-button
 * block and footer. The screen navigates nowhere itself: the scan button only sends
 * ContinueFromTutorial through onEvent. onRetry is passed on to the module header.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.composables.IncodeModuleHeader
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent

@Composable
internal fun CaptureTutorialScreen(
    onEvent: (InitIdCaptureUiEvent) -> Unit,
    onRetry: (() -> Unit)?,
    mode: IdScan.IdType
) {
    // The label is resolved here, during composition, because stringResource is composable and
    // cannot be called inside the non-composable semantics lambda below.
    val label = stringResource(R.string.onboard_sdk_tutorial_front_voice_over)

    // systemBarsPadding comes before background, so the neutral colour is drawn only inside the
    // inset area. The contentDescription labels the whole scrolling container with the front-side
    // voice-over text.
    val modifier = Modifier
        .fillMaxSize()
        .systemBarsPadding()
        .background(IncodeTheme.getColorScheme().neutral)
        .verticalScroll(rememberScrollState())
        .semantics { contentDescription = label }
    // Only IdType.ID picks the ID resources. Every other IdType value falls into the passport
    // branches of the title, subtitle and animation choices below.
    val isMode = mode == IdScan.IdType.ID

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IncodeModuleHeader(
            onRetry = onRetry
        )
        // This spacer and the ones at 95, 124 and 150 have weights 1, 1, 1 and 0.4. Any leftover
        // height is split in that ratio: with 34 dp spare, they get 10, 10, 10 and 4 dp.
        Spacer(modifier = Modifier.weight(1f))

        val firstStep = stringResource(
            if (isMode) {
                R.string.onboard_sdk_id_capture_tutorial_title
            } else {
                R.string.onboard_sdk_id_capture_intro_title_passport
            }
        )
        Text(
            text = firstStep,
            textAlign = TextAlign.Center,
            style = IncodeTheme.getTextStyles().headlineSmall
        )

        val secondStep = stringResource(
            if (isMode) {
                R.string.onboard_sdk_id_capture_tutorial_subtitle
            } else {
                R.string.onboard_sdk_id_capture_intro_subtitle_passport
            }
        )
        Text(
            text = secondStep,
            modifier = Modifier.padding(top = 4.dp),
            textAlign = TextAlign.Center,
            style = IncodeTheme.getTextStyles().subtitle
        )

        Spacer(modifier = Modifier.weight(1f))

        Box(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
        ) {
            // The composition loads asynchronously from the raw resource and is null until it is
            // ready. Until then, LottieAnimation draws nothing.
            val composition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(
                    if (isMode) R.raw.onboard_sdk_id_capture_tutorial_id else R.raw.onboard_sdk_id_capture_tutorial_passport
                )
            )

            // With isPlaying true and IterateForever, progress loops from 0 to 1 for as long as
            // this screen stays in composition.
            val progress by animateLottieCompositionAsState(
                composition = composition,
                isPlaying = true,
                iterations = LottieConstants.IterateForever
            )

            // Progress is passed as a lambda, so the per-frame value is read at draw time rather
            // than recomposing the screen on every frame. ContentScale.Fit keeps the animation's
            // aspect ratio inside the centred box.
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center),
                contentScale = ContentScale.Fit
            )
        }

        Spacer(modifier = Modifier.weight(1f))

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.onboard_sdk_id_capture_tutorial_hint),
                textAlign = TextAlign.Center,
                style = IncodeTheme.getTextStyles().bodyMedium
            )

            Spacer(modifier = Modifier.height(38.dp))

            // Merges the button's descendants into a single accessibility node
            val buttonModifier = Modifier
                .padding(bottom = 16.dp)
                .semantics(mergeDescendants = true) {}
            val buttonLabel = stringResource(R.string.onboard_sdk_id_capture_lets_scan)

            // The arguments are positional (modifier, click handler, label), so they must follow
            // IncodeButton's parameter order. A tap only forwards ContinueFromTutorial to the
            // caller.
            IncodeButton(
                buttonModifier,
                { onEvent.invoke(InitIdCaptureUiEvent.ContinueFromTutorial) },
                buttonLabel
            )
        }

        Spacer(modifier = Modifier.weight(0.4f))

        IncodeFooter()

        // Fixed gap so the footer does not sit flush against the bottom system-bar inset.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Preview
@Composable
private fun PreviewCaptureIntroScreen() {
    // The preview renders only the ID variant, so the passport strings and animation are not shown
    // here.
    CaptureTutorialScreen(
        onEvent = {},
        onRetry = {},
        mode = IdScan.IdType.ID
    )
}
