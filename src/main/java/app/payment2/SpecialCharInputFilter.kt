/*
 * Input filter that rejects inserted text containing surrogate characters or other symbols, such
 * as emoji.
 */
package app.payment2

import android.text.InputFilter
import android.text.Spanned

class SpecialCharInputFilter : InputFilter {

    override fun filter(source: CharSequence, sourceStart: Int, sourceEnd: Int, dest: Spanned, destStart: Int, destEnd: Int): CharSequence? {

        val types = (sourceStart until sourceEnd).map { Character.getType(source[it]) }
        // Returning "" drops the whole insertion, and null accepts it unchanged.
        return if (types.isNotEmpty() && types.any { it == Character.SURROGATE.toInt() || it == Character.OTHER_SYMBOL.toInt() }) "" else null
    }
}
