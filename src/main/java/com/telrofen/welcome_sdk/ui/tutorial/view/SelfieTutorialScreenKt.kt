/*
 * Shows the selfie tutorial as one full-screen column: a title and subtitle, a looping Lottie
 * animation, an instruction line, and a button that hands control back to the caller through
 * onNextClick. The only state is the animation's composition and progress, held by Lottie's
 * remembered state. The leftover height is split among weighted spacers.
 */
package com.telrofen.welcome_sdk.ui.tutorial.view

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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.id_capture.view.IncodeButton
import com.telrofen.welcome_sdk.ui.id_capture.view.IncodeFooter

@Composable
private fun PreviewSelfieTutorialScreen() {
    // Composes the screen with a no-op click handler, so it renders without any navigation wired
    // up.
    SelfieTutorialScreen(
        onNextClick = { },
    )
}

@Suppress("LongMethod")
@Composable
fun SelfieTutorialScreen(onNextClick: () -> Unit) {
    // Because systemBarsPadding comes before background, the surface color fills only the area
    // inside the system bar insets.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .background(color = IncodeTheme.getColorScheme().surfaceNeutralLight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The four weighted spacers share the leftover height in the ratio 0.5 : 1 : 1 : 0.4. With
        // 290 dp free, they get 50, 100, 100 and 40 dp, while the fixed-height spacers keep their
        // sizes.
        Spacer(modifier = Modifier.weight(0.5f))
        Text(
            text = stringResource(R.string.onboard_sdk_tutorial_selfie_v2_title),
            textAlign = TextAlign.Center,
            style = IncodeTheme.getTextStyles().headlineSmall,
        )
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = stringResource(R.string.onboard_sdk_tutorial_selfie_v2_subtitle),
            textAlign = TextAlign.Center,
            style = IncodeTheme.getTextStyles().bodyMedium,
        )
        Spacer(modifier = Modifier.weight(1f))
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
        ) {
            // The composition is null until the raw resource is parsed, and LottieAnimation draws
            // nothing until then.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.onboard_sdk_lottie_tutorial_selfie_v2))
            // IterateForever, with isPlaying fixed at true, loops the animation for as long as
            // this screen stays composed.
            val progress by animateLottieCompositionAsState(
                composition = composition,
                iterations = LottieConstants.IterateForever,
                isPlaying = true,
            )
            // Passing progress as a lambda lets the frame value be read when drawing rather than
            // during composition. FillBounds stretches the animation without keeping its aspect
            // ratio.
            LottieAnimation(
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.Center),
                composition = composition,
                progress = { progress },
                contentScale = ContentScale.FillBounds,
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.onboard_sdk_tutorial_selfie_v2_instructions),
                textAlign = TextAlign.Center,
                style = IncodeTheme.getTextStyles().titleSmall,
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Merging descendants makes accessibility services treat the button and its label as
            // one node.
            IncodeButton(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .semantics(mergeDescendants = true) {},
                text = stringResource(R.string.onboard_sdk_id_capture_lets_scan),
                onClick = { onNextClick() },
            )
        }
        Spacer(modifier = Modifier.weight(0.4f))
        IncodeFooter()
        // This fixed 16 dp gap keeps the footer off the bottom edge even when the weighted spacers
        // shrink to zero.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
