package app.res2

/** Colours that the MFA timer's moving dot takes, from the linked R. */
object LottieRes {
    @JvmField val arcProgressStart: Int = R.color.chartINr1
    @JvmField val arcProgressEnd: Int = R.color.mfa_arc_end_green
}
