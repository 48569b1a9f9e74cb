package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.FixedScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

private val minStrokeWidth: Dp = 2.dp

/**
 * Reads 0f wherever no value is provided.
 */
private val LocalTopMarginRatio: ProvidableCompositionLocal<Float> = compositionLocalOf { 0f }

@Composable
fun AnimateLaserOverCapture(
    frameSpec: CaptureUiState.CaptureFrameSpec,
) {
    // Any type other than PASSPORT uses the ID animations.
    val resourcesName = if (frameSpec.documentType == DocumentType.PASSPORT) {
        if (!frameSpec.vertical) {
            R.raw.onboard_sdk_id_capture_laser_passport
        } else {
            R.raw.onboard_sdk_id_capture_laser_passport_vertical
        }
    } else {
        if (!frameSpec.vertical) {
            R.raw.onboard_sdk_id_capture_laser_id
        } else {
            R.raw.onboard_sdk_id_capture_laser_id_vertical
        }
    }
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(resourcesName))
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        iterations = LottieConstants.IterateForever
    )

    // This is the hosting view's width in pixels, used to fit the animation across the screen.
    val width = LocalView.current.width
    // Starts at 1f, so the first frame is drawn unscaled. The value is replaced once layout
    // reports, which triggers a recomposition with the fitted scale.
    var scale by remember { mutableFloatStateOf(1f) }

    // The base offset depends on document type and orientation. Every non-passport type shares the
    // ID values.
    val laserBaseOffset: Dp = when {
        frameSpec.documentType == DocumentType.PASSPORT && frameSpec.vertical -> 36.dp
        frameSpec.documentType == DocumentType.PASSPORT -> 32.dp
        frameSpec.vertical -> 44.dp
        else -> 28.dp
    }

    // Keeps the laser offset in step with the animation's scale. For example, 28.dp at scale 1.5
    // becomes 42.dp, which is then subtracted from the top margin.
    val laserOffset: Dp = laserBaseOffset * scale

    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = (pxToDp(topMarginPx()) - laserOffset.value).dp)
            .onGloballyPositioned {
                // Scale the animation so that its width matches the view's width.
                scale = width / (composition?.bounds?.width()?.toFloat() ?: 1f)
            },
        alignment = Alignment.TopCenter,
        contentScale = FixedScale(scale),
    )
}
