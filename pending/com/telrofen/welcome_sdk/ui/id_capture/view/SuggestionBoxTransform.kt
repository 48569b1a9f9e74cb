package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.d_2
import androidx.compose.animation.f_2
import com.telrofen.welcome_sdk.ui.id_capture.SuggestionBoxModel
import i0.j_2

internal object SuggestionBoxTransform : (d_2<SuggestionBoxModel>) -> j_2 {
    private var counterA: Int = 0
    private var counterB: Int = 1

    init {
        val next = counterA + 71
        counterB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(suggestionBoxModel: d_2<SuggestionBoxModel>): j_2 {
        // Slides and fades the new suggestion in while the old one slides and fades out.
        val i = j_2(
            f_2.C(null, SuggestionSlideInOffset, 1, null).c(f_2.o(null, 0.0f, 3, null)),
            f_2.G(null, SuggestionSlideOutOffset, 1, null).c(f_2.q(null, 0.0f, 3, null)),
            0.0f,
            null,
            4,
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
