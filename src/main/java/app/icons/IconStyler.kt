/*
 * Sets a drawable on an ImageView, tints it with a colour resource and sizes it as a square from a
 * dimension resource.
 */
package app.icons

import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import au.com.valrevan.chainreaction.keyvalue.KeyValueData

object IconStyler {


    @JvmStatic
    fun bind(view: ImageView, data: KeyValueData) {
        applyIcon(view, data)
    }


    private fun applyIcon(view: ImageView, itemData: KeyValueData) {
        // Nothing changes when no drawable is set. Once one is set, both size and colour are
        // required, and a missing one throws before the view is touched.
        itemData.resDrawableIcon?.let {
            val size = itemData.iconSize
                ?: throw IllegalArgumentException("A size of the icon must be provided")
            val color = itemData.resColorDrawableIconOverride
                ?: throw IllegalArgumentException("A color of the icon must be provided")

            view.setImageResource(it)
            view.setColorFilter(ResourcesCompat.getColor(view.resources,
                color,
                view.context.theme))

            val iconSize: Int = view.context.resources.getDimensionPixelOffset(size)
            with(view.layoutParams) {
                width = iconSize
                height = iconSize
                view.layoutParams = this
            }
        }

    }
}
