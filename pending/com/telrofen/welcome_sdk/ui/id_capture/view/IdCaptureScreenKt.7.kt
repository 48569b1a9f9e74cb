package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.LegacyColors
import com.telrofen.welcome_sdk.ui.composables.drawWithLayer

import kotlinx.coroutines.launch

@Preview(showBackground = true)
@Composable
private fun PreviewHelpScreen() {
    PreviewHelpContent(
        {},
        {},
        {}
    )
}

@Composable
private fun CameraCaptureFrame(frameColor: Color, strokeDimensions: Size, overlayColor: Color = LegacyColors.isShowCloseButton()) {
    var frameHeight by remember { mutableFloatStateOf(strokeDimensions.height) }
    var frameWidth by remember { mutableFloatStateOf(strokeDimensions.width) }
    val maskHeight = remember { Animatable(frameHeight) }
    val maskWidth = remember { Animatable(frameWidth) }

    LaunchedEffect(strokeDimensions) {
        val animationSpec = spring<Float>(dampingRatio = 0.75f, stiffness = 200f)
        // Width and height animate in separate coroutines so both springs run together. A new
        // strokeDimensions cancels them and restarts from the current values.
        launch {
            maskWidth.animateTo(strokeDimensions.width, animationSpec)
            frameWidth = strokeDimensions.width
        }
        launch {
            maskHeight.animateTo(strokeDimensions.height, animationSpec)
            frameHeight = strokeDimensions.height
        }
    }

    // Read here because composition locals cannot be read in the draw lambda.
    val heightDivisor = LocalCaptureFrameHeightDivisor.current

    Box(
        Modifier
            .fillMaxSize()
            .drawWithContent {
                // Content first, so the overlay and frame paint over it.
                drawContent()
                val maskSize = Size(maskWidth.value, maskHeight.value)
                val maskRadius = 10.dp.toPx()
                // Centred horizontally. The top sits at a fraction of the box height: 1200px with
                // a divisor of 3 gives y = 400px.
                val maskTopLeft = Offset(
                    (size.width - maskWidth.value) / 2,
                    (size.height / heightDivisor)
                )

                // Overlay with a transparent cut-out where the frame sits
                drawWithLayer {
                    drawRect(overlayColor)
                    drawRoundRect(
                        cornerRadius = CornerRadius(x = maskRadius),
                        color = Color.Transparent,
                        topLeft = maskTopLeft,
                        blendMode = BlendMode.Clear,
                        size = maskSize
                    )
                }

                // Drawn after the layer so the cut-out does not clear the outline.
                val strokeWidth = 2.dp.toPx()
                val cornerRadiusVector = CornerRadius(maskRadius)
                val strokeStyle = Stroke(strokeWidth)
                drawRoundRect(
                    color = frameColor,
                    topLeft = maskTopLeft,
                    size = maskSize,
                    cornerRadius = cornerRadiusVector,
                    style = strokeStyle
                )
            }
    )
}
