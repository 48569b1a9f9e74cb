/*
 * Holds styleable arrays and indexes as @JvmField statics. Each IntArray is the attribute list
 * handed to obtainStyledAttributes, and each Int named after it is an index into the TypedArray
 * that list returns.
 */
package au.com.valrevan.widget

/** The attribute sets of this package's widgets, as the linked R holds them. */
object StyleableIds {
    /**
     * An array and its indexes belong together: read IconWithPulseAnimation_icon only from a
     * TypedArray obtained with IconWithPulseAnimation.
     */
    @JvmField val IconWithPulseAnimation: IntArray = R.styleable.IconWithPulseAnimation
    @JvmField val IconWithPulseAnimation_icon: Int = R.styleable.IconWithPulseAnimation_icon
    @JvmField val PillTextView: IntArray = R.styleable.PillTextView
    @JvmField val PillTextView_backgroundColor: Int = R.styleable.PillTextView_backgroundColor
    @JvmField val PillTextView_cornerRadius: Int = R.styleable.PillTextView_cornerRadius
    /**
     * ProgressStepsLayout has three indexes (colorEmpty, colorFilled, dividerItemWidth), all valid
     * only with this array.
     */
    @JvmField val ProgressStepsLayout: IntArray = R.styleable.ProgressStepsLayout
    @JvmField val ProgressStepsLayout_colorEmpty: Int = R.styleable.ProgressStepsLayout_colorEmpty
    @JvmField val ProgressStepsLayout_colorFilled: Int = R.styleable.ProgressStepsLayout_colorFilled
    @JvmField val ProgressStepsLayout_dividerItemWidth: Int = R.styleable.ProgressStepsLayout_dividerItemWidth
    @JvmField val SmartDividerView: IntArray = R.styleable.SmartDividerView
    @JvmField val SmartDividerView_bgColor: Int = R.styleable.SmartDividerView_bgColor
    @JvmField val SmartDividerView_errorColor: Int = R.styleable.SmartDividerView_errorColor
    @JvmField val SmartDividerView_filledColor: Int = R.styleable.SmartDividerView_filledColor
}
