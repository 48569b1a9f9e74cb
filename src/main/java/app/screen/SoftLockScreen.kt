/*
 * Renders a lockout screen: the error's title, an optional super-title, then a countdown string
 * centered over a Lottie animation. The caller drives all timing. It must recompose with a new
 * displayTime and progress as the countdown advances, because the composable keeps no timer state
 * of its own. Below a flat top bar that only fills the status-bar area, the content scrolls
 * vertically.
 */
package app.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import dravotro.view.ErrorType
import app.theme.AppTheme

/**
 * progress is inverted before it reaches Lottie, which takes 0f..1f. A progress of 0.25 shows the
 * frame at 0.75, and 1.0 shows the first frame, so the animation plays backwards as progress
 * grows.
 */
@Composable
fun DravoTroSoftLockScreen(
    errorType: ErrorType,
    animationRes: Int,
    displayTime: String,
    progress: Float
) {
    // The composition loads asynchronously, so it is null until the raw resource is parsed, and
    // LottieAnimation draws nothing during that time.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animationRes))

    Column(
        modifier = Modifier
            .background(color = AppTheme.colors.background),
    ) {
        // Empty bar that fills the status bar area
        TopAppBar(
            modifier = Modifier.statusBarsPadding(),
            backgroundColor = AppTheme.colors.topBar,
            elevation = 0.dp,
        ) {}
        // Title, super-title and timer share one scroll state, so on short screens they scroll
        // together under the fixed status-bar strip.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {

            Text(
                text = stringResource(errorType.titleRes),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.spacing.padding)
                    .padding(top = AppTheme.spacing.textSpacing),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title,
            )
            // A null superTitleRes renders an empty string, so this Text still keeps its top
            // padding slot even when there is no super-title.
            Text(
                text = errorType.superTitleRes?.let { stringResource(it) } ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.spacing.padding)
                    .padding(top = AppTheme.spacing.textSpacing),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Start,
                style = AppTheme.typography.body,
            )

            // Centered countdown timer
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = AppTheme.spacing.padding, bottom = AppTheme.spacing.padding),
                contentAlignment = Alignment.Center
            ) {
                // The Box stacks its children in order, so the animation below is drawn over this
                // countdown text. Both are centered, and the 200dp animation sets the Box size.
                Text(
                    text = displayTime,
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.timer,
                )

                // The lambda reads progress at draw time, so each recomposition with a new value
                // moves the animation to the matching frame.
                LottieAnimation(
                    composition = composition,
                    progress = { 1 - (progress) }, // Map 1.0 to 0.0 and vice versa
                    modifier = Modifier
                        .size(200.dp, 200.dp)
                        .padding(top = AppTheme.spacing.padding, bottom = AppTheme.spacing.padding),
                    contentScale = ContentScale.FillHeight,
                )
            }
        }
    }
}
