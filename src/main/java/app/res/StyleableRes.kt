/*
 * Gives Java static access to the custom views' styleable data from R. Each IntArray is the
 * attribute set passed to obtainStyledAttributes, and each Int after it is an index into the
 * TypedArray that call returns. An index is valid only against its own set.
 */
package app.res

/** The attribute sets of the custom views, as the linked R holds them. */
object StyleableRes {
    @JvmField val CustomRoundCardView: IntArray = R.styleable.CustomRoundCardView
    @JvmField val CustomRoundCardView_cornerRadius: Int = R.styleable.CustomRoundCardView_cornerRadius
    @JvmField val CustomRoundCardView_mode: Int = R.styleable.CustomRoundCardView_mode
    @JvmField val DottedLineView: IntArray = R.styleable.DottedLineView
    @JvmField val DottedLineView_dashGap: Int = R.styleable.DottedLineView_dashGap
    @JvmField val DottedLineView_dashLength: Int = R.styleable.DottedLineView_dashLength
    @JvmField val DottedLineView_lineColor: Int = R.styleable.DottedLineView_lineColor
    @JvmField val DottedLineView_lineWidth: Int = R.styleable.DottedLineView_lineWidth
    @JvmField val DottedLineView_orientation: Int = R.styleable.DottedLineView_orientation
    @JvmField val MaxHeightLinearLayout: IntArray = R.styleable.MaxHeightLinearLayout
    @JvmField val MaxHeightLinearLayout_maxHeightDp: Int = R.styleable.MaxHeightLinearLayout_maxHeightDp
    /**
     * From here the names drop the view prefix: impactRowKeyValueView is the ImpactRowKeyValueView
     * set, and the three text appearance indexes below read only from that set.
     */
    @JvmField val impactRowKeyValueView: IntArray = R.styleable.ImpactRowKeyValueView
    @JvmField val titleTextAppearance: Int = R.styleable.ImpactRowKeyValueView_titleTextAppearance
    @JvmField val valueTextAppearance: Int = R.styleable.ImpactRowKeyValueView_valueTextAppearance
    @JvmField val hintTextAppearance: Int = R.styleable.ImpactRowKeyValueView_hintTextAppearance
}
