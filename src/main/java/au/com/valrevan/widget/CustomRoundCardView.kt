/*
 * Clips the view and its content to an outline picked by an integer mode from 1 to 4, each mode
 * mapped to one of four outline functions that receive the view, the outline and the corner
 * radius. Attributes read at inflation supply the radius and the mode. setMode wraps the chosen
 * function and the radius of that moment in a provider and turns clipping on. Without attributes
 * no provider is installed until setMode is called.
 */
package au.com.valrevan.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import app.res.StyleableRes

/**
 * A [FrameLayout] that clips itself to an [Outline] chosen by its mode, using the configured corner radius.
 */
class CustomRoundCardView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    /**
     * What mode will we be using?
     */
    private var mode: Int = 1

    /**
     * Corner radius in whole pixels from the cornerRadius attribute, 0 when absent. It is copied
     * into each provider when setMode runs, so a later change takes effect only through another
     * setMode call.
     */
    private var cornerRadius = 0

    private val modeTwoOutline: (View, Outline, Int) -> Unit = ExtendedRoundRectOutline
    private val modeThreeOutline: (View, Outline, Int) -> Unit = OffsetRoundRectOutline
    private val modeOneOutline: (View, Outline, Int) -> Unit = RoundRectOutline
    private val modeFourOutline: (View, Outline, Int) -> Unit = RectOutline

    init {
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.CustomRoundCardView)
            try {
                // The radius must be read before setMode below, because setMode captures the
                // current value.
                cornerRadius = typedArray.getDimensionPixelOffset(StyleableRes.CustomRoundCardView_cornerRadius, 0)
                setMode(typedArray.getInt(StyleableRes.CustomRoundCardView_mode, 1))
            } finally {
                typedArray.recycle()
            }
        }
    }

    private fun applyOutline(
        view: View,
        radius: Int,
        invoke: (View, Outline, Int) -> Unit,
    ) {
        view.outlineProvider = CardOutlineProvider(invoke, radius)
        view.clipToOutline = true
    }

    private class CardOutlineProvider(private val callback: (View, Outline, Int) -> Unit, private val radius: Int) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) = callback(view, outline, radius)
    }

    /**
     * Applies the outline for the given mode (1 to 4); other modes are rejected.
     */
    @Suppress("UNUSED")
    fun setMode(m: Int) {
        // Stored before the mode is checked, so a rejected value still ends up here while the
        // earlier outline stays installed.
        mode = m
        applyOutline(
            this,
            cornerRadius,
            when (m) {
                1 -> modeOneOutline
                2 -> modeTwoOutline
                3 -> modeThreeOutline
                4 -> modeFourOutline
                else -> throw UnsupportedOperationException("mode $m not supported")
            }
        )
    }

    companion object
}
