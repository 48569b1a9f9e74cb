/*
 * Computes slideOutVertically's end offset from the full content height in pixels.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal object SuggestionSlideOutOffset : (Int) -> Int {
    private var counterA: Int = 0
    private var counterB: Int = 1

    init {
        counterB = (counterA + 11) % 128
    }

    /**
     * counterA stays 0, so next is always 27 and the odd branch applies. A height of 200 therefore
     * ends at -20, with integer division truncating toward zero.
     */
    override fun invoke(suggestion2: Int): Int {
        val next = counterA + 27
        counterB = next % 128
        val offset = -suggestion2
        return if (next % 2 == 0) offset ushr 123 else offset / 10
    }
}
