/*
 * Binds a model item to an Android view and applies optional layout settings to it. A subclass
 * supplies the view through onCreateView. bind detaches any renderer already on that view and this
 * renderer's earlier view, then tags the view with this renderer, the item id and the type names.
 * It then applies background, size, weight, gravity, margins and elevation from
 * renderLayoutParams. LiveData observed through observe is tracked so that unbind can drop those
 * observers and clear the view tags.
 */
package au.com.valrevan.modelitem.core

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.view.ViewVisibilityUtils
import timber.log.Timber

abstract class ModelItemRenderer<out T : BaseModelItem>(
        val modelItem: T,
        val modelItemRendererProvider: ModelItemRendererProvider
) {

    abstract fun onCreateView(inflater: LayoutInflater): View

    var renderLayoutParams : ModelItemRenderLayoutParams? = null

    /**
     * Set on every bind call, so reading context or resources before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contextField : Context

    protected val context : Context
        get() = contextField

    private lateinit var resourcesField : Resources

    protected val resources : Resources
        get() = resourcesField

    private fun getDimension(resId: Int): Float {
        return context.resources.getDimension(resId)
    }

    private fun getPixelOffset(resId: Int): Int {
        return context.resources.getDimensionPixelOffset(resId)
    }

    private var view : View? = null

    val boundView get() = view

    /**
     * Throws NullPointerException while no view is bound; boundView is the null-safe form.
     */
    fun getView(): View = view!!

    /**
     * Stored in the view tags beside the item id, so a view is matched only to a renderer of the
     * same concrete class.
     */
    val modelItemRendererType : String
        get() = javaClass.simpleName

    open fun bind(v: View) {

        contextField = v.context
        resourcesField = v.resources
        modelItem.bindRenderer(this)

        // Detach whatever renderer v carries, and this renderer's own previous view, so that one
        // view holds one renderer.
        v.getModelItemRenderer()?.unbind()

        view?.also {
            it.getModelItemRenderer()?.unbind()
            view=null
        }

        try {
            // If v still carries a renderer after that unbind, nothing is applied and only an
            // error is logged.
            if (v.getModelItemRenderer() == null) {

                v.setModelItemRenderer(this)
                v.setModelItemId(modelItem.id)
                v.setBound()

                v.setModelItemRendererType(modelItemRendererType)
                v.setRenderType(modelItem.renderType)

                renderLayoutParams?.also {

                    it.backgroundColor?.also { backgroundColor: ResourceValue ->
                        v.setBackgroundResource(backgroundColor.resolveResourceId(context))
                    }

                    if (v.layoutParams is ViewGroup.MarginLayoutParams) {

                        // Values in the list below are layout constants used as they are; any
                        // other width or height is read as a dimension resource id. For example, a
                        // height of WRAP_CONTENT (-2) stays -2, while a dimen id becomes its pixel
                        // offset.
                        val lp: ViewGroup.LayoutParams = v.layoutParams

                        // 0 is ConstraintLayout's MATCH_CONSTRAINT
                        val useMatchParentOrWrapContent = listOf<Int>(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.FILL_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                0
                        )

                        it.height?.also {ih ->
                            lp.height = if(useMatchParentOrWrapContent.contains(ih)){
                                ih
                            }else{
                                getPixelOffset(ih)
                            }
                        }

                        it.width?.also { iw ->
                            lp.width = if(useMatchParentOrWrapContent.contains(iw)){
                                iw
                            }else{
                                getPixelOffset(iw)
                            }
                        }

                        // Reassigning layoutParams makes the view request a new layout with the
                        // changed size.
                        v.layoutParams = lp
                    }

                    // Weight applies only when the parent gave LinearLayout parameters.
                    v.layoutParams?.also { lp ->

                        if(lp is LinearLayout.LayoutParams) {

                            it.weight?.also { weight ->
                                lp.weight = weight
                            }

                            v.layoutParams = lp
                        }
                    }

                    // Only LinearLayout and TextView, including TextView subclasses, accept
                    // gravity; for any other view it is only logged.
                    it.gravity?.also {gravity->
                        when(v){
                            is LinearLayout->{
                                v.gravity = gravity
                            }
                            is TextView->{
                                v.gravity = gravity
                            }
                            else->{
                                Timber.e("gravity is not supported by view:"+v)
                            }
                        }
                    }

                    ViewVisibilityUtils.setMargins(
                            v,
                            it.leftMarginResId?.let { getPixelOffset(it) },
                            it.topMarginResId?.let { getPixelOffset(it) },
                            it.rightMarginResId?.let { getPixelOffset(it) },
                            it.bottomMarginResId?.let { getPixelOffset(it) }
                    )

                    it.elevationResId?.also{
                        v.elevation = getDimension(it)
                    }
                }

                // Recorded only after every setting succeeds; a throwable is logged at debug
                // level, view stays unset, and tags already written on v remain.
                view = v
            } else {
                Timber.e("Another ModelItem is already bound to the view:${v} \n bound VmRender:${v.getModelItemRenderer()}")
            }
        }catch (e:Throwable){
            Timber.d("exitem:$e")
        }

    }

    /**
     * Lets a subclass apply the background itself. When apply returns true, the color is removed
     * from renderLayoutParams, so later binds skip setBackgroundResource.
     */
    protected fun consumeBackgroundColor(apply : (ResourceValue?)->Boolean){

        if(apply(renderLayoutParams?.backgroundColor)){
            renderLayoutParams = renderLayoutParams?.copy(
                    backgroundColor = null
            )
        }
    }

    private val liveDataObserved: MutableSet<LiveData<*>> = mutableSetOf()

    /**
     * Registers only while a view is bound and its context is a LifecycleOwner; otherwise the
     * observer is dropped without notice.
     */
    protected fun <T> observe(liveData: LiveData<T>, observer: Observer<T>) {

        (view?.context as? LifecycleOwner)?.also {

            liveDataObserved.add(liveData)

            liveData.observe(it, observer)
        }
    }

    open fun unbind() {
        // the owner has to be read before the view is released
        val lifecycleOwner = view?.context as? LifecycleOwner

        view?.also {
            it.setModelItemRenderer(null)
            it.setModelItemId(null)
            view = null
        }

        // removeObservers clears every observer of that LiveData for this owner, not only the ones
        // added here.
        lifecycleOwner?.also { owner ->
            liveDataObserved.forEach { data ->
                data.removeObservers(owner)
            }
        }

        modelItem.unbindRenderer(this)
    }

    /**
     * Width and height hold either a layout constant or a dimension resource id; the margin and
     * elevation fields are always resolved as resource ids.
     */
    data class ModelItemRenderLayoutParams(
            val width: Int? = null,
            val height: Int? = null,
            val weight : Float?=null,
            val gravity : Int?=null,
            val elevationResId: Int? = null,
            val leftMarginResId: Int? = null,
            val topMarginResId: Int? = null,
            val rightMarginResId: Int? = null,
            val bottomMarginResId: Int? = null,
            val backgroundColor: ResourceValue? = null,
            val trailingIconResId : Int? = null
    )
}
