package au.com.valrevan.utils

import android.animation.AnimatorListenerAdapter

/** An animator listener for the end of an animation only: subclasses override onAnimationEnd. */
abstract class AnimatorEndListener : AnimatorListenerAdapter()
