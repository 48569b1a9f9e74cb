package app.ui.shadow

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import mqui.util.ShadowStyle

/**
 * Draws the theme's shadow layers ([shadows], in order) behind the content's rectangle: each layer
 * moved by its offset, grown by its spread and blurred by its blur radius.
 */
fun Modifier.themedShadow(shadows: List<ShadowStyle>): Modifier = drawBehind {
    drawIntoCanvas { canvas ->
        shadows.forEach { style ->
            val paint = Paint()
            val frameworkPaint = paint.asFrameworkPaint()
            frameworkPaint.color = style.color.toArgb()
            frameworkPaint.maskFilter =
                if (style.blur != 0.dp) BlurMaskFilter(style.blur.toPx(), BlurMaskFilter.Blur.NORMAL) else null
            val spread = style.spread.toPx()
            val dx = style.dx.toPx()
            val dy = style.dy.toPx()
            canvas.drawRect(-spread + dx, -spread + dy, size.width + spread + dx, size.height + spread + dy, paint)
        }
    }
}
