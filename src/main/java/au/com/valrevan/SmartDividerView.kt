/*
 * Draws an underline-style bar made of three stacked children: a background strip, a filled bar
 * that animates its width in and out, and an error bar on top that animates in while inErrorState
 * is true. All three children are built in the constructor, and their colours come from XML
 * attributes that each default to red. Width animations scale horizontally over 300 ms.
 */
package au.com.valrevan

import android.animation.TimeInterpolator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import au.com.valrevan.widget.DrawableIds
import au.com.valrevan.widget.StyleableIds

class SmartDividerView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {
	lateinit var view: View
	lateinit var viewBg: View
	lateinit var viewError: View

	/**
	 * Animates scaleX between 0 and 1 to show or hide the error overlay. The setter relies on
	 * initViews having run, because viewError is lateinit.
	 */
	var inErrorState: Boolean = false
		set(value) {
			field = value
			if(value) {
				viewError.animate().scaleX(1F).setInterpolator(interpolator).setDuration(300)
			} else {
				viewError.animate().scaleX(0F).setInterpolator(interpolator).setDuration(300)
			}

		}

	val interpolator: TimeInterpolator = AccelerateDecelerateInterpolator()

	/**
	 * The initializer writes the backing field directly, so these setters do not run before the
	 * child views exist. Later assignments recolour the matching child.
	 */
	@ColorInt var bgColor: Int = Color.RED
		set(value) {
			field = value
			viewBg.setBackgroundColor(field)
		}

	@ColorInt var filledColor: Int = Color.RED
		set(value) {
			field = value
			view.setBackgroundColor(field)
		}


	@ColorInt var errorColor: Int = Color.RED
		set(value) {
			field = value
			viewError.setBackgroundColor(field)
		}

	private fun initViews(attrs: AttributeSet?) {

		var a: TypedArray? = null

		var errorColor = Color.RED
		var filledColor = Color.RED
		var backgroundColor = Color.RED

		try {
			a = context.obtainStyledAttributes(attrs, StyleableIds.SmartDividerView)

			errorColor = a?.getColorStateList(StyleableIds.SmartDividerView_errorColor)?.defaultColor ?: errorColor
			filledColor = a?.getColorStateList(StyleableIds.SmartDividerView_filledColor)?.defaultColor ?: filledColor
			backgroundColor = a?.getColorStateList(StyleableIds.SmartDividerView_bgColor)?.defaultColor ?: backgroundColor
		} finally {
			a?.recycle()
		}

		viewBg = View(context)
		viewBg.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
			gravity = Gravity.CENTER
			topMargin = context.resources.getDimensionPixelOffset(DrawableIds.smart_divider_bg_top_margin)
		}

		// Assigned only after viewBg exists, because the setter touches it.
		bgColor = backgroundColor
		addView(viewBg)


		view = View(context)
		view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
		}

		this.filledColor = filledColor
		// A left-edge pivot makes scaling grow and shrink the bar from the left.
		view.pivotX = 0F

		addView(view)

		viewError = View(context)
		viewError.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
		}

		this.errorColor = errorColor
		viewError.pivotX = 0F

		addView(viewError)

		// The error bar starts hidden, while the filled bar keeps its default full scale until
		// collapse is called.
		viewError.scaleX = 0F

		setWillNotDraw(false)
	}

	fun collapse() {
		view.animate().scaleX(0F).setInterpolator(interpolator).setDuration(300)
	}

	fun expand() {
		view.animate().scaleX(1F).setInterpolator(interpolator).setDuration(300)
	}

	init {
		initViews(attributeSet)
	}

	companion object {
		const val DEFAULT_MAX_STEPS = 8
	}
}
