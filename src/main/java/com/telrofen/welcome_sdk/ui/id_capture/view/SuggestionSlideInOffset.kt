/*
 * Computes slideInVertically's start offset from the full content height in pixels.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal object SuggestionSlideInOffset : (Int) -> Int {
    private var counterA: Int = 1
    private var counterB: Int = 0

    init {
        counterB = (counterA + 91) % 128
    }

    /**
     * counterB holds 92 from init and never changes, so next is always 159. The odd branch then
     * applies, and a height of 200 starts the content at -20.
     */
    override fun invoke(suggestion: Int): Int {
        val next = counterB + 67
        counterA = next % 128
        val offset = -suggestion
        return if (next % 2 == 0) offset / 116 else offset / 10
    }
}
