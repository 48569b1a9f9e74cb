package com.telrofen.welcome_sdk.ui.id_capture.view

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.composables.shadowCustom
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

/**
 * Draws the camera preview with the capture frame overlays, laser and fill-the-frame
 * animations, flash effect and shooter counter.
 */
@Composable
private fun CameraPreviewWithOverlay(
    cameraView: View,
    uiState: CaptureUiState,
    onEvent: (IdCaptureUiEvent) -> Unit,
) {
    // Frame width in pixels is 88% of the root view width, e.g. 1080 px gives 950.4 px.
    val frameWidth = LocalView.current.width * 0.88f
    // Remembered without keys: the first composition uses the initial spec, and the effect below
    // keeps the value current afterwards.
    val frameSize = remember {
        mutableStateOf(deriveCaptureFrameSize(uiState.captureFrameSpec, frameWidth))
    }
    val rootView = LocalView.current
    val screenSize = Size(rootView.width.toFloat(), rootView.height.toFloat())

    // Recompute the frame size and report it together with the screen size.
    LaunchedEffect(uiState.captureFrameSpec, frameWidth) {
        frameSize.value = deriveCaptureFrameSize(uiState.captureFrameSpec, frameWidth)
        checkScreenSizeAndEmitIfNeeded(
            screenSize,
            frameSize.value,
            uiState.captureFrameSpec,
            onEvent
        )
    }

    // Children are drawn in order, so the camera preview sits at the bottom, then the frame
    // content, animations and flash, with the counter on top.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        if (uiState.showCameraPreview) {
            AndroidView(
                factory = { cameraView },
                modifier = Modifier.fillMaxSize()
            )
        }

        // A captured frame image replaces the plain frame overlay; only one of them is drawn.
        if (uiState.captureFrameImage != null) {
            Image(
                painter = BitmapPainter(uiState.captureFrameImage),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = pxToDp(captureFrameTopOffsetPx()))
                    .width(pxToDp(frameSize.value.width))
                    .height(pxToDp(frameSize.value.height))
                    .clip(RoundedCornerShape(10.dp))
                    .border(2.dp, uiState.captureFrameBorderColor.toBorderColor(), RoundedCornerShape(10.dp))
                    .then(if (uiState.showImageAsBlurred) Modifier.blur(5.dp, 5.dp) else Modifier),
                contentScale = ContentScale.Crop
            )
        } else if (uiState.showCaptureFrame) {
            CaptureFrameOverlay(uiState.captureFrameBorderColor.toBorderColor(), frameSize.value)
        }

        if (uiState.previewFrameImage != null) {
            Image(
                painter = BitmapPainter(uiState.previewFrameImage),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
            // Drawn after the full-screen image so the frame outline stays visible above it.
            CaptureFrameOverlay(
                uiState.captureFrameBorderColor.toBorderColor(),
                frameSize.value,
                IncodeTheme.palette.black
            )
        }

        if (uiState.showLaserAnimation) {
            AnimateLaserOverCapture(uiState.captureFrameSpec)
        }
        if (uiState.showFillTheFrameAnimation) {
            FillTheFrameAnimation(uiState.captureFrameSpec, uiState.delayFillTheFrameAnimation)
        }

        if (uiState.showCaptureFrameFlash) {
            // Uses the same top offset and size as the frame image, so the flash covers exactly
            // the frame area.
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = pxToDp(captureFrameTopOffsetPx()))
                    .height(pxToDp(frameSize.value.height))
                    .width(pxToDp(frameSize.value.width))
                    .shadowCustom(
                        color = IncodeTheme.colors.surfaceNeutralLight,
                        blurRadius = 20.dp
                    )
                    .clip(RoundedCornerShape(10.dp))
                    .background(IncodeTheme.colors.surfaceNeutralLight)
            )
        }

        // A null counter value hides the counter.
        uiState.shooterCounterValue?.let {
            ShooterCounter(it, frameSize.value)
        }
    }
}
