/*
 * Root of every model item: each instance gets a random UUID id, optional layout params and a
 * weakly held link to the renderer currently showing it.
 */
package au.com.valrevan.modelitem.core

import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.UUID

abstract class BaseModelItem {

    companion object {
        const val DEFAULT_RENDER_TYPE = ""
    }

    var renderType: String = DEFAULT_RENDER_TYPE

    var id: String = UUID.randomUUID().toString()

    var layoutParams: ModelItemRenderer.ModelItemRenderLayoutParams? = null

    var boundRenderer: WeakReference<ModelItemRenderer<out BaseModelItem>>? = null
        private set

    abstract val data: Serializable

    fun bindRenderer(renderer: ModelItemRenderer<out BaseModelItem>) {
        boundRenderer = WeakReference(renderer)
    }

    fun unbindRenderer(renderer: ModelItemRenderer<out BaseModelItem>) {
        // Checks that the bound renderer is the one asking, so an older renderer unbinding late
        // cannot clear a newer binding.
        if (renderer == boundRenderer?.get()) {
            boundRenderer = null
        }
    }

    fun updateLayoutParams(update: (layoutParams: ModelItemRenderer.ModelItemRenderLayoutParams) -> Unit) {
        // Creates the params on first use and stores them, so later updates change that same
        // instance.
        layoutParams = (layoutParams ?: ModelItemRenderer.ModelItemRenderLayoutParams()).also { newLayoutParams ->
            update.invoke(newLayoutParams)
        }
    }

}
