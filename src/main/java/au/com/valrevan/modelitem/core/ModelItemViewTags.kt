package au.com.valrevan.modelitem.core

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.res.ViewIds

internal fun View.getModelItemId(): String? {
    return getTag(ViewIds.modelItemIdTag) as? String
}

internal fun View.setModelItemId(modelItemId: String?) {
    setTag(ViewIds.modelItemIdTag, modelItemId)
}

internal fun View.getModelItemRenderer(): ModelItemRenderer<BaseModelItem>? {
    @Suppress("UNCHECKED_CAST")
    return getTag(ViewIds.modelItemRendererTag) as? ModelItemRenderer<BaseModelItem>
}

/** The renderer that this item is bound to; the provider holds none. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal fun BaseModelItem.getModelItemRenderer(provider: ModelItemRendererProvider?) =
    boundRenderer?.get() as? ModelItemRenderer<BaseModelItem>

internal fun View.setModelItemRenderer(renderer: ModelItemRenderer<BaseModelItem>?) {
    setTag(ViewIds.modelItemRendererTag, renderer)
}

//just renderType is not enough to determine whether the view can be bound to the renderer
//which is type of <out BaseModelItem>
// ModelItem and its renderer( and of different level)
// can have the same renderType
// So we need to add renderer type to qualify the uniqueness of renderer
// and therefore the view as well
internal fun View.setRenderType(renderType: String?) {
    setTag(ViewIds.renderTypeTag, renderType)
}

internal fun View.setModelItemRendererType(modelItemRendererType: String?) {
    setTag(ViewIds.modelItemRendererTypeTag, modelItemRendererType)
}

internal fun View.getModelItemRendererType(): String? {
    return getTag(ViewIds.modelItemRendererTypeTag) as? String
}

internal fun View.setBound() {
    setTag(ViewIds.boundTag, true)
}

internal fun View.isBound(): Boolean {
    return getTag(ViewIds.boundTag) == true
}

/**
 * Reorders the bound children to follow modelItemList. A child is reused when both its item id and
 * its renderer type match.
 */
@Suppress("NAME_SHADOWING")
fun ViewGroup.syncChildViews(
    modelItemRendererProvider: ModelItemRendererProvider?,
    modelItemList: List<BaseModelItem>
) {

    // Linked map keeps the renderers in modelItemList order, which is the order views are added
    // back.
    val renderedRenderers = linkedMapOf<ModelItemRenderer<BaseModelItem>, View?>()

    // Unbound children are ignored and stay where they are.
    val children = this.children.toList().filter { it.isBound() }

    val modelItemListFromChildren = children.map { it.getModelItemRenderer()?.modelItem }

    // No-op when the bound children already show exactly these items, in order, compared by
    // equals.
    if (modelItemListFromChildren == modelItemList) {
        return
    }

    // Items that yield no renderer are left out.
    val renderers = modelItemList.mapNotNull {
        it.getModelItemRenderer(modelItemRendererProvider)
    }

    renderers.forEach {
        renderedRenderers[it] = null
    }

    var previousView: View? = null

    // Matching only moves forward, so reused children keep their relative order. A child before
    // the last match is not reused for a later item.
    renderers.forEach rendererForEach@ { renderer ->

        // only the children after the previously matched view are candidates
        val unrenderedChildren = if (previousView == null) {
            children
        } else {
            var previousViewPassed = false
            children.filter { child ->
                if (!previousViewPassed) {
                    if (previousView == child) {
                        previousViewPassed = true
                    }
                    false
                } else {
                    true
                }
            }
        }

        val viewToRender = unrenderedChildren.find {
            (it.getModelItemId() == renderer.modelItem.id)
                    &&
                    it.getModelItemRendererType() == renderer.modelItemRendererType
        }

        if (viewToRender != null) {
            renderedRenderers[renderer] = viewToRender
            previousView = viewToRender
        }

    }

    //unbind children that are no longer rendered and remove all of them
    children.forEach { child ->
        if (!renderedRenderers.values.contains(child)) {
            child.getModelItemRenderer()?.unbind()
        }
        removeView(child)
    }

    //use the renderer's own view for model items without a matching child
    renderedRenderers.forEach { entry ->
        if (entry.value == null) {
            // getView throws if this renderer has no view.
            renderedRenderers[entry.key] = entry.key.getView()
        }
    }

    //add and bind views
    renderedRenderers.forEach entryForEach@{ entry ->
        val view = entry.value ?: return@entryForEach
        addView(view)
        entry.key.bind(view)
    }

}
