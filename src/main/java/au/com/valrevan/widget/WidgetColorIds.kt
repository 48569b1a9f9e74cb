package au.com.valrevan.widget

/** Colours of the widgets in this package. */
object WidgetColorIds {
    @JvmField val pillBackground: Int = R.color.pill_background
    @JvmField val pulseColor: Int = R.color.pulse_color
}
