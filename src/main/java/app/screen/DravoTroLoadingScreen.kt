/*
 * Shows a full-screen loading view with a looping Lottie animation, loaded from a raw resource,
 * centred above a centred title. The animation file is loaded asynchronously and unwrapped by
 * resolveComposition, so the first frames are composed with a null composition and the screen
 * recomposes once loading completes. Layout is one scrollable Column holding a Row for the
 * animation and a Text for the title, all styled from AppTheme.
 */
package app.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import analytics2.AnalyticsTracker
import biometrics.DimensionIds
import app.theme.AppTheme
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import androidx.compose.material3.Text

@Composable
fun DravoTroLoadingScreen(
    modifier: Modifier = Modifier
,title: String
, imageRes: Int = DimensionIds.loadingAnimation
, tracker: AnalyticsTracker? = null
, subtitle: String? = null
, ) {
     // rememberLottieComposition is keyed on the spec, so changing imageRes starts a new load; the
     // unwrapped value stays null until that load finishes.
     val composition = resolveComposition(rememberLottieComposition(LottieCompositionSpec.RawRes(imageRes)))
    // The caller's modifier comes first, then fillMaxSize fixes the viewport to the available
    // space before verticalScroll, so content taller than a short screen can still be scrolled.
    val containerModifier = modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
    Column(
        modifier = containerModifier
        , verticalArrangement = Arrangement.Center
        , horizontalAlignment = Alignment.CenterHorizontally
    ) {

            Row(
                modifier = Modifier.fillMaxWidth()
                , horizontalArrangement = Arrangement.Center
                , verticalAlignment = Alignment.Top
            ) {
                // The width fraction of .7f makes the animation 70% of the row's width, and
                // ContentScale.Fit keeps its aspect ratio inside that box; IterateForever repeats
                // it as long as it stays in composition.
                LottieAnimation(
                    composition = composition
                    , modifier = Modifier.fillMaxWidth(.7f)
                    , iterations = LottieConstants.IterateForever
                    , contentScale = ContentScale.Fit
                )
            }

        // The padding applies on every side, so the title is inset from the animation above and
        // from both screen edges.
        Text(
            text = title
            , modifier = Modifier.padding(AppTheme.spacing.contentPadding)
            , color = AppTheme.colors.primaryText
            , textAlign = TextAlign.Center
            , style = AppTheme.typography.loadingTitle
        )


    }
}

/**
 * Returns the composition currently held by the load result, which is null while loading has not
 * completed.
 */
private fun resolveComposition(
    lottieComposition: LottieCompositionResult
): LottieComposition? {
    return lottieComposition.value
}
