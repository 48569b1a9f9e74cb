/*
 * Draws shadows behind a composable. Each ShadowStyle paints a rounded rectangle enlarged by its
 * spread, offset by dx and dy, optionally blurred and filled with its color. The corner radius
 * comes from the shape style's DimensionValue and is converted to pixels for each case. One Paint
 * is shared by all styles in a pass, so every iteration sets both the mask filter and the color
 * again. The drawing is chained after drawModifier.
 */
package mqui.compose

import android.annotation.SuppressLint
import android.graphics.BlurMaskFilter
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import mqui.util.ShadowStyle
import app.theme.AppTheme

@SuppressLint("ComposableModifierFactory")
@Composable
inline fun Modifier.shadow(
    shadow: List<ShadowStyle>,
    drawModifier: Modifier = Modifier,
    radius: ShapeStyle = AppTheme.shapes.defaultShape()
): Modifier {
    return then(
        drawModifier.drawBehind {
            val canvas = drawContext.canvas
            val paint = Paint()
            val frameworkPaint = paint.asFrameworkPaint()

            shadow.forEach { style ->
                val spread = style.spread.toPx()
                val dx = style.dx.toPx()
                val dy = style.dy.toPx()

                // Because the paint is shared, a zero blur must clear the filter; otherwise the
                // previous style's blur would carry over.
                frameworkPaint.maskFilter =
                    if (style.blur != 0.dp) BlurMaskFilter(style.blur.toPx(), BlurMaskFilter.Blur.NORMAL) else null
                frameworkPaint.color = style.color.toArgb()

                val cornerRadius = radius.cornerRadius()
                val radiusX = when (cornerRadius) {
                    is DimensionValue.Dp -> cornerRadius.value.toPx()
                    is DimensionValue.Percent -> size.width / 100 * cornerRadius.value
                    is DimensionValue.Px -> cornerRadius.value
                }
                // The Percent case also uses the width here, so both radii match.
                val radiusY = when (cornerRadius) {
                    is DimensionValue.Dp -> cornerRadius.value.toPx()
                    is DimensionValue.Percent -> size.width / 100 * cornerRadius.value
                    is DimensionValue.Px -> cornerRadius.value
                }

                // With a spread of 4px and a dx of 2px, the left edge is at -2 and the right edge
                // is at width + 6.
                canvas.drawRoundRect(
                    left = -spread + dx,
                    top = -spread + dy,
                    right = size.width + spread + dx,
                    bottom = size.height + spread + dy,
                    radiusX = radiusX,
                    radiusY = radiusY,
                    paint = paint
                )
            }
        }
    )
}
