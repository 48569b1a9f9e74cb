/*
 * Formats phone-number input in a Compose text field using libphonenumber's as-you-type formatter.
 * filter reads the selection end from the raw text and calls transform, which feeds each dialable
 * character to the shared formatter and keeps the last formatted string. transform then builds two
 * index tables between raw and formatted offsets. The OffsetMapping answers cursor queries from
 * those tables. The formatter is reused across calls, so transform clears it before each pass.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms

import android.telephony.PhoneNumberUtils
import android.text.Selection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import io.michaelrocks.libphonenumber.android.AsYouTypeFormatter
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

class PhoneNumberVisualTransformation(regionCode: String = "", phoneUtils: PhoneNumberUtil) : VisualTransformation {
    /**
     * One formatter per instance, bound to regionCode; its state carries over between calls until
     * cleared.
     */
    private val formatter: AsYouTypeFormatter = phoneUtils.getAsYouTypeFormatter(regionCode)

    private fun transform(value: CharSequence, cursorIndex: Int): Transformation {
        formatter.clear()
        // The digit just before the cursor is the one whose position is remembered
        val cursorPosition = cursorIndex - 1

        // tmp holds the latest formatter output, nextDigit the digit waiting to be fed, and
        // tmpCharReachedCursor whether that waiting digit is the last one at or before the cursor.
        var tmp: String? = null
        var nextDigit: Char = NULL_CHAR
        var tmpCharReachedCursor = false

        for (originalIndex in 0 until value.length) {
            val cCount = counterA + 53
            counterB = cCount % 128
            val char = value[originalIndex]
            // isNonSeparator accepts digits and dialable symbols such as + * #, so spaces, dashes
            // and brackets in the raw text are skipped.
            val isTransformedDigit = PhoneNumberUtils.isNonSeparator(char)
            if (isTransformedDigit) {
                val cCount1 = counterA + 41
                counterB = cCount1 % 128
                // Each digit is fed only when the next one appears, so a cursor passed in between
                // marks the earlier digit. For example, with "12-3" and cursorIndex 3, the cursor
                // flag is set at '-', and '2' is fed with its position remembered once '3' is
                // read.
                if (nextDigit != NULL_CHAR) {
                    tmp = formatter.formatDigit(nextDigit, tmpCharReachedCursor)
                    tmpCharReachedCursor = false
                }
                nextDigit = char
            }
            if (originalIndex == cursorPosition) {
                tmpCharReachedCursor = true
            }
            val cCount2 = counterB + 45
            counterA = cCount2 % 128
        }
        // The last pending digit is flushed after the loop; nothing is fed when the text holds no
        // dialable character, and tmp stays null.
        if (nextDigit != NULL_CHAR) {
            tmp = formatter.formatDigit(nextDigit, tmpCharReachedCursor)
        }
        val originalToTransformed = mutableListOf<Int>()
        val transformedToOriginal = mutableListOf<Int>()
        if (tmp != null) {
            val cCount = counterA + 109
            counterB = cCount % 128
            var index = if (cCount % 2 == 0) 1 else 0
            var newCursor = 0
            // For formatted text "12 3", originalToTransformed gets 0, 1, 3 (digit positions).
            // transformedToOriginal gets 0, 1, 1, 2, because each separator is subtracted from its
            // own index and every later one.
            while (index < tmp.length) {
                val char = tmp[index]
                val isOriginalDigit = PhoneNumberUtils.isNonSeparator(char)
                if (!isOriginalDigit) {
                    newCursor++
                } else {
                    originalToTransformed.add(index)
                }
                transformedToOriginal.add(index - newCursor)
                index++
            }
        }
        val last = originalToTransformed.lastOrNull()
        val lastIndex = if (last != null) {
            val cCount = counterB + 75
            counterA = cCount % 128
            val next = if (cCount % 2 != 0) last % 0 else last + 1
            val cCount1 = counterA + 113
            counterB = cCount1 % 128
            next
        } else {
            0
        }
        // A trailing entry gives the offset after the last digit a mapping; with no formatted text
        // it is 0.
        originalToTransformed.add(lastIndex)
        val last1 = transformedToOriginal.lastOrNull()
        var lastOriginal = 0
        if (last1 != null) {
            val cCount = counterA + 3
            counterB = cCount % 128
            lastOriginal = if (cCount % 2 == 0) last1 else last1 + 1
        }
        // transformedToOriginal likewise gets a trailing entry, or 0 when the formatted text is
        // empty.
        transformedToOriginal.add(lastOriginal)
        return Transformation(
            tmp,
            originalToTransformed,
            transformedToOriginal
        )
    }

    /**
     * The remember variant makes the formatter track where the cursor's digit lands in the
     * formatted output; otherwise the plain inputDigit is used.
     */
    private fun AsYouTypeFormatter.formatDigit(char: Char, tmpCharReachedCursor: Boolean): String {
        if (tmpCharReachedCursor) {
            val cCount = counterB + 115
            counterA = cCount % 128
            if (cCount % 2 != 0) {
                inputDigitAndRememberPosition(char)
                throw NullPointerException()
            }
            return inputDigitAndRememberPosition(char)
        }
        val formatted = inputDigit(char)
        val cCount1 = counterB + 61
        counterA = cCount1 % 128
        if (cCount1 % 2 != 0) {
            throw NullPointerException()
        }
        return formatted
    }

    /**
     * A null formatted result becomes an empty AnnotatedString.
     */
    override fun filter(text: AnnotatedString): TransformedText {
        val transformation = transform(text, Selection.getSelectionEnd(text))
        return TransformedText(
            AnnotatedString(transformation.formatted ?: ""),
            object : OffsetMapping {
                // Offsets beyond the table are clamped to its last index, so they map to the
                // trailing entry.
                override fun originalToTransformed(offset: Int): Int {
                    val cCount = offsetStateA + 25
                    offsetStateB = cCount % 128
                    if (cCount % 2 == 0) {
                        transformation.originalToTransformed[minOf(
                            offset,
                            transformation.originalToTransformed.lastIndex
                        )]
                        throw NullPointerException()
                    }
                    return transformation.originalToTransformed[minOf(
                        offset,
                        transformation.originalToTransformed.lastIndex
                    )]
                }

                override fun transformedToOriginal(newToNewOffset: Int): Int {
                    val offsetStateBValue = offsetStateB + 75
                    offsetStateA = offsetStateBValue % 128
                    // Both locals point to the transformedToOriginal list, so the offset is
                    // clamped to its last index and that entry is returned.
                    val transformedToOriginal = transformation.transformedToOriginal
                    val originalToTransformed = transformation.transformedToOriginal
                    val originalToTransformed1 = minOf(newToNewOffset, originalToTransformed.lastIndex)
                    val cCount1 = transformedToOriginal[originalToTransformed1]
                    val cCount = offsetStateA + 117
                    offsetStateB = cCount % 128
                    return cCount1
                }
            }
        )
    }

    companion object {
        private const val NULL_CHAR: Char = '\u0000'
        /**
         * These counters sit in the companion object, so every instance and every mapping updates
         * the same values.
         */
        private var counterA = 0
        private var offsetStateA = 0
        private var counterB = 1
        private var offsetStateB = 1
    }

    /**
     * formatted is null when no dialable character was present.
     */
    data class Transformation(
        val formatted: String?,
        val originalToTransformed: List<Int>,
        val transformedToOriginal: List<Int>
    )
}
