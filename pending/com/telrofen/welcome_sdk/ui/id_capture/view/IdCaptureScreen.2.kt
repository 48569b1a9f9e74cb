package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telrofen.welcome_sdk.commons.theme.LegacyColors

// Rounded hint box with a title and subtitle next to a looping Lottie animation.
@Composable
private fun CaptureHintBox(
    title: String,
    subtitle: String,
    animationRes: Int,
) {
    // navigationBarsPadding comes before height, so the system bar inset is added outside the hint
    // height and the box is not shrunk by it. The box uses 88% of the parent width.
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .height(pxToDp(captureHintHeightPx()))
            .fillMaxWidth(0.88f),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // The 2.6 aspect ratio sets height from width: a 330dp wide box is about 127dp tall.
        // Border and background share the same 28dp corner shape so they line up. There is no
        // bottom padding, so the animation sits on the bottom edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.6f)
                .wrapContentHeight()
                .border(
                    width = 2.dp,
                    brush = Brush.linearGradient(
                        listOf(
                            LegacyColors.hintBorderStart(),
                            Color(
                                (LegacyColors.dispatch(
                                    arrayOf<Any?>(),
                                    -1478888707,
                                    1478888708,
                                    System.currentTimeMillis().toInt(),
                                ) as Long).toULong()
                            ),
                        )
                    ),
                    shape = RoundedCornerShape(28.dp),
                )
                .background(LegacyColors.hintBackground(), RoundedCornerShape(28.dp))
                .padding(start = 20.dp, top = 18.dp, end = 22.dp)
        ) {
            // The row is at least 140dp tall and at most 10dp less than the hint height. For
            // example, a 200dp hint allows 140 to 190dp.
            Row(
                modifier = Modifier.heightIn(
                    min = 140.dp,
                    max = pxToDp(captureHintHeightPx()) - 10.dp,
                )
            ) {
                // Weighted children are measured last, so the text column gets only the width the
                // animation leaves over.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    verticalArrangement = Arrangement.Center,
                ) {
                    // Marked as a heading so screen readers announce the title as one.
                    Text(
                        text = title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics { heading() },
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        style = captureHintTitleStyle(),
                    )
                    Text(
                        text = subtitle,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        style = captureHintSubtitleStyle(),
                    )
                }

                // The composition is null until the raw resource loads, and nothing is drawn until
                // then.
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animationRes))
                val progress by animateLottieCompositionAsState(
                    composition,
                    isPlaying = true,
                    iterations = LottieConstants.IterateForever,
                )
                // Progress is passed as a lambda so frame updates are read when drawing rather
                // than by recomposing.
                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = 8.dp)
                        .align(Alignment.Bottom),
                    contentScale = ContentScale.FillBounds,
                )
            }
        }
    }
}
