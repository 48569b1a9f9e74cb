package app.res2

/** Colours of the MFA screen, from the linked R. */
object ColorRes {
    @JvmField val darkMapStyle: Int = R.raw.dark_map_style
    /** The timer arc runs from red to orange, then from green to green once it passes 80. */
    @JvmField val startRed: Int = R.color.chartINr1
    @JvmField val endOrange: Int = R.color.chartr1
    @JvmField val startGreen: Int = R.color.mfa_arc_start_green
    @JvmField val endGreen: Int = R.color.mfa_arc_end_green
    @JvmField val linkBlue: Int = R.color.mfa_link_blue
    /** The terms rows of the adviser pension and super requests: body text, then the link. */
    @JvmField val body_text: Int = R.color.plain_text
    @JvmField val link_text: Int = R.color.text_link
    @JvmField val textPrimary: Int = R.color.plain_text
    @JvmField val link: Int = R.color.text_link
}
