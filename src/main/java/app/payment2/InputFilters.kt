/*
 * Supplies InputFilter arrays that pair SpecialCharInputFilter with a maximum length. Each getter
 * builds new filter instances on every access, so separate reads never share an array.
 */
package app.payment2

import android.text.InputFilter

internal object InputFilters {
    /**
     * Short codes and PINs use the same two-character limit.
     */
    val shortCodeFilters: Array<InputFilter>
        get() = arrayOf(SpecialCharInputFilter(), InputFilter.LengthFilter(2))

    val pinFilters: Array<InputFilter>
        get() = arrayOf(SpecialCharInputFilter(), InputFilter.LengthFilter(2))

    val fourCharFilters: Array<InputFilter>
        get() = arrayOf(SpecialCharInputFilter(), InputFilter.LengthFilter(4))

    val fiftySixCharFilters: Array<InputFilter>
        get() = arrayOf(SpecialCharInputFilter(), InputFilter.LengthFilter(56))

    val hundredCharFilters: Array<InputFilter>
        get() = arrayOf(SpecialCharInputFilter(), InputFilter.LengthFilter(100))

    val maxLengthFilters: Array<InputFilter>
        get() = arrayOf(SpecialCharInputFilter(), InputFilter.LengthFilter(256))
}
