/*
 * Holds a fixed set of workflow module settings, assigned only through the private constructor and
 * read through accessors. Each accessor adds its own constant to the shared companion counters
 * flowCounter and flowState, reduces the sum modulo 128, and branches on its parity before handing
 * back the stored field. Two accessors instead pass this object to dispatch and cast whatever it
 * returns. The companion init runs initTables and then seeds the decode state that decodeString
 * and the other decode fields use.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.modules.MachineLearningConsent

class WorkflowModuleConfiguration private constructor(
    private val apiKey: String,
    private val consentType: MachineLearningConsent.ConsentType,
    private val textValue: String,
    private val localizationFlag: Boolean,
    private val buildName: String,
    private val recognitionEnabled: Boolean,
    private val introScreenFlag: Boolean,
    private val spoofThresholdFlag: Boolean,
    private val maskEnabled: Boolean,
    private val introScreenEnabled: Boolean,
    private val closeButtonCode: Int,
    private val cameraFacingEnabled: Boolean,
    private val spoofEnabled: Boolean,
) {

    /**
     * The field is read after flowState is set to the sum modulo 128. Worked example: with
     * flowCounter 0, the sum is 75, which is odd, so the else branch runs; state then becomes 75 +
     * 123 = 198 and flowCounter ends at 70.
     */
    fun isMaskEnabled(): Boolean {
        val mixed = flowCounter + 75
        var state = mixed % 128
        flowState = state
        val result: Boolean
        if (mixed % 2 == 0) {
            result = maskEnabled
            val trap = 84 / 0
        } else {
            result = maskEnabled
        }
        state += 123
        flowCounter = state % 128
        val parity = state % 2
        return result
    }

    fun cameraFacing(): String {
        // The result is cast to String, so a dispatch result of any other type fails with
        // ClassCastException. The identity hash stays the same for this object across calls.
        return dispatch(arrayOf<Any?>(this), 1975169316, -1975169315, System.identityHashCode(this)) as String
    }

    fun maskThreshold(): Int {
        // Same call shape as cameraFacing, but with a different pair of constants and an Int cast.
        return dispatch(arrayOf<Any?>(this), 1055288914, -1055288908, System.identityHashCode(this)) as Int
    }

    fun buildName(): String {
        // Worked example: with flowCounter 0, the sum is 3, which is odd, so the field is read; 3
        // + 47 = 50, so flowCounter becomes 50, which is even, and the value is returned.
        val mixed = flowCounter + 3
        var state = mixed % 128
        flowState = state
        if (mixed % 2 == 0) {
            throw NullPointerException()
        }
        val result = buildName
        state += 47
        flowCounter = state % 128
        if (state % 2 != 0) {
            val trap = 73 / 0
        }
        return result
    }

    fun isCameraFacingEnabled(): Boolean {
        // Worked example: with flowCounter 0, the sum is 61, which is odd; 61 + 87 = 148, so
        // flowCounter becomes 20, which is even, and the value is returned.
        val mixed = flowCounter + 61
        var state = mixed % 128
        flowState = state
        if (mixed % 2 == 0) {
            throw NullPointerException()
        }
        val result = cameraFacingEnabled
        state += 87
        flowCounter = state % 128
        if (state % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * These counters live in the companion, so every instance advances the same values.
     */
    companion object {
        private val encodedTable: ByteArray? = null
        private var flowStepLow = 0
        private var flowStepHigh = 0

        // Opaque counters advanced by every accessor.
        private var flowCounter = 0
        private var flowState = 0

        private var decoderTable: ByteArray? = null
        private const val DECODE_OFFSET = 0
        private var decodeStepLow = 0
        private var decodeStepHigh = 0
        private var decodeCounter = 0
        private var decodeState = 0
        private var decodeKey = 0L
        private var decodeMask = 0
        private var decodeChar = '\u0000'
        private var decodeChars = CharArray(0)
        private var decodeSalt = 0L

        /**
         * The property initializers above run first, in declaration order. This block assigns no
         * value to decoderTable, so whatever initTables stores there is kept.
         */
        init {
            initTables()
            decodeStepLow = 0
            decodeStepHigh = 1
            decodeCounter = 0
            decodeState = 1
            decodeKey = 891000613457927246L
            decodeMask = 1406180430
            decodeChar = '\uf8ec'
            decodeChars = charArrayOf()
            decodeSalt = 4009431875930528038L
        }

        private fun readIntroScreenEnabled(args: Array<Any?>): Any {
            // A non-WorkflowModuleConfiguration in slot 0 fails this cast with ClassCastException.
            // Every read helper below has the same argument shape.
            val configuration = args[0] as WorkflowModuleConfiguration
            val mixed = flowCounter + 43
            flowState = mixed % 128
            val parity = mixed % 2
            val result = configuration.introScreenEnabled
            if (parity == 0) {
                throw NullPointerException()
            }
            return result
        }

        private fun readSpoofThresholdFlag(args: Array<Any?>): Any {
            val configuration = args[0] as WorkflowModuleConfiguration
            // The helper starts from flowState rather than flowCounter. Its second write replaces
            // the first, so only state + 61 modulo 128 remains in flowCounter. With flowState 1,
            // that gives 62.
            val state = flowState
            val mixed = state + 53
            flowCounter = mixed % 128
            val parity = mixed % 2
            val result = configuration.spoofThresholdFlag
            val next = state + 61
            flowCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

        private fun readLocalizationFlag(args: Array<Any?>): Any {
            val configuration = args[0] as WorkflowModuleConfiguration
            val state = flowState
            // Same pattern as the helper above, with constants 7 and 77. With flowState 1,
            // flowCounter ends at 78.
            val mixed = state + 7
            flowCounter = mixed % 128
            val parity = mixed % 2
            val result = configuration.localizationFlag
            val next = state + 77
            flowCounter = next % 128
            if (next % 2 != 0) {
                val trap = 13 / 0
                return result
            }
            return result
        }

        private fun readCloseButtonCode(args: Array<Any?>): Any {
            val configuration = args[0] as WorkflowModuleConfiguration
            val mixed = flowCounter + 13
            flowState = mixed % 128
            val parity = mixed % 2
            // The Int is boxed to match the Any return type.
            val result = configuration.closeButtonCode
            if (parity == 0) {
                val trap = 62 / 0
            }
            return result
        }

        private fun readIntroScreenFlag(args: Array<Any?>): Any {
            val configuration = args[0] as WorkflowModuleConfiguration
            val mixed = flowCounter + 125
            flowState = mixed % 128
            val parity = mixed % 2
            val result = configuration.introScreenFlag
            if (parity == 0) {
                throw NullPointerException()
            }
            return result
        }

        @Suppress("UNCHECKED_CAST")
        private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
            throw thrown as T
        }

        // Builds a string from a slice of the decoder table.
        private fun decodeString(length: Byte, offset: Short, base: Short): String {
            val table = decoderTable
            // The table is read from three times offset plus four. The output holds 1 - 4 * length
            // bytes, so length must be zero or negative. For example, length -1 gives 5 bytes with
            // last = 4.
            var index = offset * 3 + 4
            val scaled = length * 4
            var value = base + 98
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            if (table == null) {
                position = 0
                index++
                value = last + -value
            } else {
                position = 0
            }
            // Each output byte is the running value: it starts at base + 98 and each following
            // table byte is subtracted from it. The loop stops after writing the byte at position
            // last.
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                val chunk = table!![index]
                index++
                value += -chunk
            }
        }
    }
}
