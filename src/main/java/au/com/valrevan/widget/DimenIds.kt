/*
 * Two Int ids as @JvmField statics, so Java reads them as plain fields.
 */
package au.com.valrevan.widget

/** Sizes of PillTextView. */
object DimenIds {
    @JvmField val pillRadius: Int = R.dimen.pill_radius
    @JvmField val pillBottomPadding: Int = R.dimen.pill_bottom_padding
}
