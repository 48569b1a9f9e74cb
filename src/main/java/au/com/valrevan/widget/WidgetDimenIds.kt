package au.com.valrevan.widget

/** Sizes of the pulse around IconWithPulseAnimation's icon. */
object WidgetDimenIds {
    @JvmField val pulseIconSize: Int = R.dimen.pulse_icon_size
    @JvmField val pulseInnerCircleSize: Int = R.dimen.pulse_inner_circle_size
    @JvmField val pulseOuterCircleSize: Int = R.dimen.pulse_outer_circle_size
}
