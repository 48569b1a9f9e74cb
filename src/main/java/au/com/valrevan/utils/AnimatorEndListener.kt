package au.com.valrevan.utils

import android.animation.Animator

/** An animator listener that acts only when the animation ends. */
abstract class AnimatorEndListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}
