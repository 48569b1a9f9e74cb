/*
 * Renders an ImageModelItem into an ImageView that wraps its content. It applies an optional tint
 * and scale type, follows the image source through LiveData and forwards clicks only when the item
 * is clickable. Subclasses can supply their own layout and override how the ImageView is found
 * within it.
 */
package au.com.valrevan.modelitem.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import au.com.valrevan.modelitem.ImageModelItem
import au.com.valrevan.modelitem.core.ModelItemRenderer
import au.com.valrevan.modelitem.core.ModelItemRendererProvider
import timber.log.Timber

open class ImageModelItemRenderer(
    modelItem: ImageModelItem,
    modelItemRendererProvider: ModelItemRendererProvider
) : ModelItemRenderer<ImageModelItem>(
    modelItem,
    modelItemRendererProvider
) {

    open override fun onCreateView(inflater: LayoutInflater): View {
        return AppCompatImageView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Subclasses with a different root view override this to return the ImageView inside it, and a
     * null result stops bind.
     */
    protected open fun getImageView(root: View): ImageView? {
        return root as? ImageView
    }

    override fun bind(v: View) {
        // The lookup happens before super.bind, so a view with no ImageView is logged and left
        // unbound.
        val imageView = getImageView(v)
        if (imageView == null) {
            Timber.e("Cannot bind to a view which is not ImageView: $v")
            return
        }

        super.bind(v)

        modelItem.tint?.let {
            // The tint is loaded as a color state list resource using the context's theme, so
            // theme attributes inside it resolve.
            imageView.imageTintList = ResourcesCompat.getColorStateList(context.resources, it, context.theme)
        }

        modelItem.scaleType?.let {
            imageView.scaleType = it
        }

        observe(modelItem.srcLiveData) {
            // A null source clears the drawable, so a previously shown image does not linger.
            if (it == null) {
                imageView.setImageDrawable(null)
            } else {
                imageView.setImageResource(it)
            }
        }

        // Non-clickable items get no listener here, so the view keeps whatever click behavior it
        // already had.
        if (modelItem.isClickable()) {
            imageView.setOnClickListener {
                modelItem.onClick()
            }
        }
    }
}
