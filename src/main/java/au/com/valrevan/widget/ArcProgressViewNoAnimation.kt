/*
 * Arc progress view whose moving dot is added but never played, because shouldShowAnimation always
 * returns false.
 */
package au.com.valrevan.widget

import android.content.Context
import android.util.AttributeSet

class ArcProgressViewNoAnimation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ArcProgressView(context, attrs) {

    private var showAnimation = false

    override val shouldShowAnimation: Boolean
        get() = showAnimation

}
