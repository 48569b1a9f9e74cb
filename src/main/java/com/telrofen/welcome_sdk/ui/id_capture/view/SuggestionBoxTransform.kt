/*
 * Supplies the AnimatedContent transition for suggestion boxes. The incoming box slides in
 * vertically by SuggestionSlideInOffset while fading in, and the outgoing box slides out by
 * SuggestionSlideOutOffset while fading out. The target z-index is 0 and no SizeTransform is
 * given, so the size change is not animated.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import com.telrofen.welcome_sdk.ui.id_capture.SuggestionBoxModel

internal object SuggestionBoxTransform : (AnimatedContentTransitionScope<SuggestionBoxModel>) -> ContentTransform {
    private var counterA: Int = 0
    private var counterB: Int = 1

    init {
        val next = counterA + 71
        counterB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * The same transform is built whichever models are involved. counterB holds 71 after init, so
     * next is always 174 and the even branch returns it.
     */
    override fun invoke(suggestionBoxModel: AnimatedContentTransitionScope<SuggestionBoxModel>): ContentTransform {
        // Slides and fades the new suggestion in while the old one slides and fades out.
        val i = ContentTransform(
            slideInVertically(initialOffsetY = SuggestionSlideInOffset) + fadeIn(),
            slideOutVertically(targetOffsetY = SuggestionSlideOutOffset) + fadeOut(),
            0.0f,
            null,
        )
        val next = counterB + 103
        counterA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        } else {
            return i
        }
    }
}
