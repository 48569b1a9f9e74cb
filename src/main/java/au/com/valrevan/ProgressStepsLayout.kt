/*
 * Draws a horizontal row of equal-width coloured segments showing how many of a given number of
 * steps are done. Colours and the gap width are read from XML attributes once, at construction.
 * updateSteps then rebuilds every child: filled segments up to progress, empty ones after, and a
 * fixed-width gap view between neighbours. The layout has no children until updateSteps is first
 * called.
 */
package au.com.valrevan

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import au.com.valrevan.widget.DrawableIds
import au.com.valrevan.widget.StyleableIds

class ProgressStepsLayout(context: Context, attr: AttributeSet?) : LinearLayout(context, attr) {

	@ColorInt var colorFilled: Int = 0
	@ColorInt var colorEmpty: Int = 0

	var dividerItemWidth: Float = 0F
	var progress: Int = 0
	var count: Int = 0

	/**
	 * Builds the spacer between segments. Its width is the gap size truncated to whole pixels, and
	 * its zero height keeps it invisible, so it only adds space.
	 */
	private fun createDivider(context: Context): View {
		val view = View(context)
		val lp = ViewGroup.LayoutParams(dividerItemWidth.toInt(), 0)
		view.layoutParams = lp
		return view
	}


	/**
	 * getColorStateList accepts either a plain colour or a state list, and only its default colour
	 * is kept. A missing attribute yields defaultValue.
	 */
	private fun readColorEmpty(a: TypedArray?, @ColorInt defaultValue: Int) : Int {
		return a?.getColorStateList(StyleableIds.ProgressStepsLayout_colorEmpty)?.defaultColor ?: defaultValue
	}

	private fun readColorFilled(a: TypedArray?, @ColorInt defaultValue: Int) : Int{
		return a?.getColorStateList(StyleableIds.ProgressStepsLayout_colorFilled)?.defaultColor ?: defaultValue
	}

	private fun readAttributes(attrs: AttributeSet?) {

		var a: TypedArray? = null

		try {
			a = context.obtainStyledAttributes(attrs, StyleableIds.ProgressStepsLayout)
			colorFilled = readColorFilled(a, Color.RED)
			colorEmpty = readColorEmpty(a, Color.GREEN)
			// Falls back to the library's dimension resource when the attribute is unset. The
			// value is in pixels, as a float.
			dividerItemWidth = a.getDimension(StyleableIds.ProgressStepsLayout_dividerItemWidth, resources.getDimension(DrawableIds.progress_steps_divider_width))
		} finally {
			a?.recycle()
		}

		orientation = HORIZONTAL
		setWillNotDraw(false)
	}

	/**
	 * Skips all work when both values are unchanged. For example, progress 2 with count 4 gives
	 * two filled and two empty segments plus three gaps, seven children in all.
	 */
	fun updateSteps(progress: Int, count: Int) {
		if(this.progress == progress && this.count == count)
			return

		this.progress = progress
		this.count = count
		removeAllViews()

		require(progress >= 0) { "progress($progress) must be > 0" }
		require(progress <= count) { "progress($progress) must be <= count($count)" }

		val result = mutableListOf<View>()

		for (i in 0 until progress) {
			val view = View(context)
			// Zero width with weight 1 makes the segments share equally whatever width is left
			// after the gaps take their fixed widths.
			view.layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT).apply {
				weight = 1F
			}
			view.setBackgroundColor(colorFilled)
			result.add(view)
		}

		val emptyItems = mutableListOf<View>()

		for (i in progress until count) {
			val view = View(context)
			view.layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT).apply {
				weight = 1F
			}
			view.setBackgroundColor(colorEmpty)
			emptyItems.add(view)
		}

		result += emptyItems

		result.forEachIndexed { index, view ->
			addView(view)

			if((index + 1) < result.size) {
				addView(createDivider(context))
			}
		}

		invalidate()
	}


	init {
		readAttributes(attr)
	}

	companion object {
		const val DEFAULT_MAX_STEPS = 8
	}
}
