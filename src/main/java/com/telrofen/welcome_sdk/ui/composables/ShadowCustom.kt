/*
 * Draws a solid rectangle behind a composable's content as a shadow, in the given color, shifted
 * by the offsets and optionally blurred. One Paint and one blur filter are remembered across
 * recompositions, and each draw pass sets them on the framework paint before drawing.
 */
package com.telrofen.welcome_sdk.ui.composables

import android.graphics.BlurMaskFilter
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.extensions.toPx

public fun Modifier.shadowCustom(
    color: Color = Color.Black,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 1.dp,
    blurRadius: Dp = 0.dp
): Modifier = composed {
    val paint = remember { Paint() }
    val blurRadiusPx = blurRadius.toPx(LocalDensity.current)
    // The filter is created once and keeps the first blur radius.
    val maskFilter = remember { BlurMaskFilter(blurRadiusPx, BlurMaskFilter.Blur.NORMAL) }

    drawBehind {
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.apply {
            // A zero radius sets no mask filter, which leaves sharp edges.
            if (blurRadius != 0.dp) {
                this.maskFilter = maskFilter
            }
            this.color = color.toArgb()
        }.also {
            // The rectangle keeps the content's size. For example, 100x40 px with offsets of 2 and
            // 4 px spans 2 to 102 across and 4 to 44 down.
            val left = offsetX.toPx()
            val top = offsetY.toPx()
            val bottom = size.height + top
            val right = size.width + left
            // The Compose Paint passed here wraps the framework paint configured above.
            drawIntoCanvas {
                it.drawRect(
                    left = left,
                    top = top,
                    right = right,
                    bottom = bottom,
                    paint = paint
                )
            }
        }
    }
}
