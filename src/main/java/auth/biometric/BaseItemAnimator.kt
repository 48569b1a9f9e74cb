package auth.biometric

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.core.view.ViewPropertyAnimatorUpdateListener
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * A list animator whose subclasses give the add and remove animations: an added holder is
 * prepared in [preAnimateAddImpl] when the change is posted, and each pending add and remove is
 * started in [animateAddImpl] / [animateRemoveImpl] when the list runs its animations, with
 * [AddAnimatorListener] / [RemoveAnimatorListener] reporting their end. Moves and changes are
 * DefaultItemAnimator's.
 */
abstract class BaseItemAnimator : DefaultItemAnimator() {

    private val pendingAdds = mutableListOf<RecyclerView.ViewHolder>()
    private val pendingRemoves = mutableListOf<RecyclerView.ViewHolder>()
    private val running = mutableListOf<RecyclerView.ViewHolder>()

    /** Sets the holder's view to where its add animation starts. */
    protected open fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {}

    protected abstract fun animateAddImpl(holder: RecyclerView.ViewHolder)

    protected abstract fun animateRemoveImpl(holder: RecyclerView.ViewHolder)

    /** A listener for each frame of the holder's add animation; none by default. */
    protected open fun addUpdateListener(holder: RecyclerView.ViewHolder): ViewPropertyAnimatorUpdateListener? = null

    /** A listener for each frame of the holder's remove animation; none by default. */
    protected open fun removeUpdateListener(holder: RecyclerView.ViewHolder): ViewPropertyAnimatorUpdateListener? = null

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        endAnimation(holder)
        preAnimateAddImpl(holder)
        pendingAdds += holder
        return true
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        endAnimation(holder)
        pendingRemoves += holder
        return true
    }

    override fun runPendingAnimations() {
        super.runPendingAnimations()
        val removes = pendingRemoves.toList().also { pendingRemoves.clear() }
        val adds = pendingAdds.toList().also { pendingAdds.clear() }
        removes.forEach { running += it; animateRemoveImpl(it) }
        adds.forEach { running += it; animateAddImpl(it) }
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        ViewCompat.animate(item.itemView).cancel()
        if (pendingRemoves.remove(item)) {
            reset(item.itemView)
            dispatchRemoveFinished(item)
        }
        if (pendingAdds.remove(item)) {
            reset(item.itemView)
            dispatchAddFinished(item)
        }
        super.endAnimation(item)
    }

    override fun endAnimations() {
        (pendingRemoves + pendingAdds + running).forEach { endAnimation(it) }
        super.endAnimations()
    }

    override fun isRunning(): Boolean =
        pendingAdds.isNotEmpty() || pendingRemoves.isNotEmpty() || running.isNotEmpty() || super.isRunning()

    private fun reset(view: View) {
        view.alpha = 1f
        view.translationY = 0f
    }

    private fun finish(holder: RecyclerView.ViewHolder, dispatch: (RecyclerView.ViewHolder) -> Unit) {
        if (running.remove(holder)) {
            reset(holder.itemView)
            dispatch(holder)
            if (!isRunning) dispatchAnimationsFinished()
        }
    }

    protected inner class AddAnimatorListener(private val holder: RecyclerView.ViewHolder) : ViewPropertyAnimatorListener {
        override fun onAnimationStart(view: View) = dispatchAddStarting(holder)
        override fun onAnimationEnd(view: View) = finish(holder, ::dispatchAddFinished)
        override fun onAnimationCancel(view: View) = reset(view)
    }

    protected inner class RemoveAnimatorListener(private val holder: RecyclerView.ViewHolder) : ViewPropertyAnimatorListener {
        override fun onAnimationStart(view: View) = dispatchRemoveStarting(holder)
        override fun onAnimationEnd(view: View) = finish(holder, ::dispatchRemoveFinished)
        override fun onAnimationCancel(view: View) = reset(view)
    }
}
