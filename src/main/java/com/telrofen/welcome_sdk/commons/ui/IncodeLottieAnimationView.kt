package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/** The SDK's Lottie animation view (tutorials, NFC help, selfie guides), set up from its layout. */
class IncodeLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    /** Stops the animation and puts it back at its first frame. */
    fun resetAnimation() {
        cancelAnimation()
        progress = 0f
    }
}
