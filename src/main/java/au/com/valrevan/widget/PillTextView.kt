/*
 * A text view drawn as a colored pill. Its background color and corner radius start from resource
 * defaults, which styled attributes may override, and both are applied to a shape drawable that
 * becomes the background.
 */
package au.com.valrevan.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

class PillTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var backgroundColor: Int = ContextCompat.getColor(context, WidgetColorIds.pillBackground)
    private var cornerRadius: Float = context.resources.getDimension(DimenIds.pillRadius)

    init {
        // Field initializers have already run, so the resource defaults act as fallbacks when an
        // attribute is absent.
        val arr = context.obtainStyledAttributes(attrs, StyleableIds.PillTextView, 0, 0).apply {
            backgroundColor =
                getColor(StyleableIds.PillTextView_backgroundColor, backgroundColor)
            cornerRadius =
                getDimension(StyleableIds.PillTextView_cornerRadius, cornerRadius)
        }
        arr.recycle()

        // If the drawable is not a GradientDrawable, the background is left unchanged.
        val drawable = context.resources.getDrawable(DrawableIds.pillShape, context.theme) as? GradientDrawable
        drawable?.apply {
            setColor(backgroundColor)
            this.cornerRadius = this@PillTextView.cornerRadius
            background = this
        }

        // Horizontal padding comes from the pill radius resource, not the styled cornerRadius, and
        // the existing top padding is kept.
        val horizontalPadding = context.resources.getDimension(DimenIds.pillRadius).toInt()
        val verticalPadding = context.resources.getDimension(DimenIds.pillBottomPadding).toInt()
        setPadding(horizontalPadding, paddingTop, horizontalPadding, verticalPadding)
        gravity = Gravity.CENTER
    }

    /**
     * Reloads the shape with the new color and the stored radius; the backgroundColor field itself
     * is not changed.
     */
    fun setPillTextViewBackgroundColor(color: Int) {
        val drawable = context.resources.getDrawable(DrawableIds.pillShape, context.theme) as? GradientDrawable
        drawable?.apply {
            setColor(color)
            this.cornerRadius = this@PillTextView.cornerRadius
            background = this
        }
    }
}
