/*
 * A LinearLayout that caps its height at a dp value, read from XML and changeable later. onMeasure
 * converts the cap to pixels and always passes an AT_MOST spec of that size, in place of the
 * parent's height spec.
 */
package au.com.valrevan.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.res.StyleableRes
import au.com.valrevan.utils.ViewUtils

class MaxHeightLinearLayout(context: Context, set: AttributeSet?) : LinearLayout(context, set) {

    private var maxHeightDp: Int = 0

    init {

        val a = context.theme.obtainStyledAttributes(set, StyleableRes.MaxHeightLinearLayout, 0, 0)

        try {

            // The value defaults to 0 when the attribute is absent, which gives an AT_MOST limit
            // of 0 pixels.
            maxHeightDp = a.getInteger(StyleableRes.MaxHeightLinearLayout_maxHeightDp, 0)

        } finally {

            // Recycling in finally returns the TypedArray even if reading the attribute throws.
            a.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
                widthMeasureSpec,
                View.MeasureSpec
                        .makeMeasureSpec(
                                ViewUtils.run { maxHeightDp.toFloat().dp }.toInt(), View.MeasureSpec.AT_MOST))
    }

    fun setMaxHeightDp(maxHeightDp: Int) {
        this.maxHeightDp = maxHeightDp
        invalidate()
    }

}
