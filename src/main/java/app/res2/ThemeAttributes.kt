package app.res2

/** The theme's text appearances of the PayTo rows, from the linked R. */
object ThemeAttributes {
    /** The "no amount set" notice. */
    @JvmField val noticeStyleAttr: Int = R.attr.paytoNoticeStyle
    /** A pending change's prior value, struck through. */
    @JvmField val priorValueStyleAttr: Int = R.attr.paytoPriorValueStyle
}
