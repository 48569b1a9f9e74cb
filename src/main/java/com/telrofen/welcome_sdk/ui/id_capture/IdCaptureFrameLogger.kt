/*
 * Collects per-frame ID capture analysis results in memory and sends them as one JSON log event
 * when the analyzer produces a capture candidate. addFrameLogAndSendConditionally turns each
 * CaptureInfo into a FramesData and passes it through dispatchFrameLog to appendFrameLog, which
 * keeps the buffer within a byte budget. On a CaptureCandidateGenerated event, sendLogs packs the
 * buffered frames together with the analyzer thresholds and reset data. A change of document type
 * clears the buffer. The companion holds counters and key fields shared by every instance; its
 * string helpers build log text and the event name at runtime and look up helper methods by
 * reflection, caching them in ReflectionRegistry.methodCache.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.camera.analysis.document.CaptureInfo
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.PairCipherState
import com.telrofen.welcome_sdk.ReflectionRegistry
import com.telrofen.welcome_sdk.commons.extensions.orFalse
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.IdCaptureKitUtils
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IdScanFrameLogs
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.lang.reflect.Method
import java.util.Date
import timber.log.Timber

/**
 * Each instance owns its own frame buffer and reset state. The branch counters and key fields in
 * the companion object are shared by all instances.
 */
class IdCaptureFrameLogger(
    private val repository: IncodeWelcomeRepository,
    private val scan: IdScan,
    private val config: DocumentAnalyzer.Config,
    private val kitAndroid: IdCaptureKitAndroid,
) {
    /**
     * Frames are kept in arrival order, and appendFrameLog drops the oldest one first. sendLogs
     * hands this list to IdScanFrameLogs but does not clear it; only reset does. A second
     * candidate for the same document type therefore sends the frames that are still buffered.
     */
    private val frames: MutableList<IdScanFrameLogs.FramesData> = mutableListOf()

    /**
     * Starts as null, so the first call to addFrameLogAndSendConditionally always sees a change of
     * type and calls reset before it buffers anything.
     */
    private var lastDocumentType: DocumentType? = null

    /**
     * Epoch milliseconds of the last reset, sent as the start time of the log. It stays 0 only
     * until the first frame arrives, because that frame always triggers a reset.
     */
    private var lastResetTime: Long = 0
    /**
     * Written by reset (which value depends on counter parity) and forced to true by
     * appendFrameLog when it trims the buffer. The value is reported unchanged in the sent log.
     */
    private var resetPending = false
    /**
     * Largest serialized frame size seen since construction, used as the per-frame estimate for
     * the buffer budget. It only ever grows, and reset does not clear it.
     */
    private var maxFrameBytes = 0

    /** Buffers a frame log for [info] and sends the buffered logs once a capture candidate is generated. */
    fun addFrameLogAndSendConditionally(
        documentType: DocumentType,
        info: CaptureInfo,
        event: DocumentAnalysisEvent,
        isBlurDetectionEnabled: Boolean,
    ) {
        // Enum comparison by identity. Switching, for example, from FRONT_ID to BACK_ID discards
        // the frames buffered for FRONT_ID before the new frame is added.
        if (documentType != lastDocumentType) {
            lastDocumentType = documentType
            reset()
        }

        // The arguments are positional and must follow the FramesData constructor order. Because
        // of the safe call on isVertical, a null value stays null instead of becoming false.
        addFrameLogInternal(
            IdScanFrameLogs.FramesData(
                nowMillis(),
                documentType.name,
                info.brightness,
                info.cls,
                info.quad,
                info.blur,
                info.glare,
                info.side?.name,
                info.score,
                info.detectionWidth,
                info.minDetectionWidth,
                info.maxDetectionWidth,
                describeEvent(event),
                isBlurDetectionEnabled,
                info.isVertical?.orFalse(),
                info.frontScore,
                info.backScore,
                info.idScore,
                info.passportScore,
                info.idType
            )
        )

        // The frame is buffered before this check, so the candidate's own frame is part of the
        // logs that are sent. The score is read from the event's captureInfo and must be non-null,
        // or the assertion throws.
        if (event is DocumentAnalysisEvent.CaptureCandidateGenerated) {
            sendLogs(event.captureInfo.score!!.toFloat(), documentType)
        }
    }

    /** Clears the buffered frame logs and records a new reset timestamp. */
    fun reset() {
        // Both branches set lastResetTime the same way; only resetPending depends on the parity of
        // entry. For example, if branchMirror is 4, entry is 5 (odd) and resetPending becomes
        // true. If branchMirror is 5, entry is 6 (even) and resetPending becomes false.
        val entry = branchMirror + 1
        branchSeed = entry % 128
        if (entry % 2 != 0) {
            lastResetTime = nowMillis()
            resetPending = true
        } else {
            lastResetTime = nowMillis()
            resetPending = false
        }
        // Only the list is cleared. maxFrameBytes keeps its old maximum, so the byte budget after
        // a reset is still based on the largest frame seen before it.
        frames.clear()
        val exit = branchSeed + 29
        branchMirror = exit % 128
    }

    private fun addFrameLogInternal(data: IdScanFrameLogs.FramesData) {
        // dispatchFrameLog only reads the array. The two tags and the identity hash are accepted
        // but not used, so the array order (logger first, then frame) is the real contract with
        // appendFrameLog.
        dispatchFrameLog(arrayOf(this, data), 580590214, -580590214, System.identityHashCode(this))
    }

    private fun sendLogs(score: Float, documentType: DocumentType) {
        val entry = branchMirror + 61
        branchSeed = entry % 128
        // Selects the text placed in the thresholds block. FRONT_ID and PASSPORT share one string,
        // BACK_ID has its own, and any other type sends null. The length or offset argument is
        // computed from a platform call.
        val typeString: String? = when (documentType) {
            DocumentType.FRONT_ID, DocumentType.PASSPORT -> {
                val out = arrayOfNulls<Any>(1)
                decodeIndexed(null, null, "", 126 - android.os.Process.getGidForName(""), out)
                (out[0] as String).intern()
            }
            DocumentType.BACK_ID -> {
                val out = arrayOfNulls<Any>(1)
                decodePairs("", 3 - TextUtils.indexOf("", '0', 0), out)
                val mode = (out[0] as String).intern()
                // Steps the shared counter only on the BACK_ID path; the branches above and below
                // leave it unchanged.
                val next = branchSeed + 83
                branchMirror = next % 128
                mode
            }
            else -> null
        }
        // Serializes the whole log right away. The end time is taken now, so the span from
        // lastResetTime covers everything buffered since the last reset. The thresholds come
        // straight from the analyzer config passed to the constructor.
        val frameLogs = IdScanFrameLogs(
            IdCaptureKitUtils.getModelVersion(kitAndroid),
            lastResetTime,
            nowMillis(),
            scan.isEnabledBackShownAsFrontCheck,
            scan.isEnabledBackShownAsFrontCheck,
            score,
            resetPending,
            isSkipGlare(documentType),
            thresholds = IdScanFrameLogs.Thresholds(
                typeString,
                config.lightMinThreshold,
                config.blurThreshold,
                config.classificationThreshold,
                config.glareThreshold,
                config.sideThreshold,
                config.iouThreshold
            ),
            frames = frames,
        ).toJson()
        // The event name's offset is 126 plus the sign of the zoom controls timeout (-1, 0 or 1),
        // so the string selected depends on that platform value.
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val eventName = arrayOfNulls<Any>(1)
        decodeIndexed(
            null, null, "",
            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 126,
            eventName
        )
        // The event goes out under the ID module, and the serialized log sits under the LOGS key
        // as a single string value.
        EventUtils.supportSendEvent(
            repository,
            (eventName[0] as String).intern(),
            Modules.ID,
            mapOf(EventValues.LOGS.value to frameLogs)
        )
    }

    // Returns whether glare validation should be skipped for the given [documentType]
    private fun isSkipGlare(documentType: DocumentType): Boolean {
        val entry = branchMirror + 71
        branchSeed = entry % 128
        // Only BACK_ID checks the repository flag; every other document type returns false without
        // reading it.
        if (documentType == DocumentType.BACK_ID) {
            val next = branchMirror + 81
            branchSeed = next % 128
            if (repository.isSkipGlareBackId) {
                val last = branchSeed + 33
                branchMirror = last % 128
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Byte budget for the buffer, measured as frame count times maxFrameBytes. With frames of
         * at most 1024 bytes, 49 frames give 50176 bytes and the new frame is added, making 50. At
         * 50 frames the product is 51200, so one frame is dropped first and the count stays at 50.
         */
        private const val MAX_FRAME_LOG_BYTES = 51200

        /**
         * Filled by initMethodNameTable and read only by decodeMethodName.
         */
        private var methodNameTable: ByteArray? = null
        private var methodNameTableKey = 0
        /**
         * useCharInput and useByteInput choose which input decodeIndexed reads. loadCipherKeys
         * sets both to true, and the byte branch always returns from inside its loop, so while
         * useByteInput is true the char and code branches are never reached.
         */
        private var useCharInput = false
        private var firstRoundShiftKey = '\u0000'
        private var secondRoundShiftKey = '\u0000'
        /**
         * decodeIndexed remaps a local copy of this array on each call; the field itself is never
         * reassigned there.
         */
        private var substitutionAlphabet: CharArray? = null
        private var secondRoundKey = '\u0000'
        private var useByteInput = false
        /**
         * Passed to a reflected method in decodeIndexed, whose Int result is subtracted from every
         * looked-up character.
         */
        private var alphabetOffsetSeed = 0
        private var firstRoundKey = '\u0000'

        // Control-flow counters; several branches depend on their parity.
        private var decoderBranchSeed = 0
        /**
         * All counter updates take the value modulo 128. Since they start at 0 or 1 and only have
         * positive numbers added, they stay within 0 to 127.
         */
        private var decoderBranchMirror = 0
        private var branchSeed = 0
        private var branchMirror = 0

        /**
         * Runs before any member of the companion is used, so the table and key fields are set
         * before either string helper reads them. Tracing the final check: branchMirror is 1, so
         * next is 88, branchSeed becomes 88, and because 88 is even nothing is thrown.
         */
        init {
            initMethodNameTable()
            decoderBranchSeed = 0
            decoderBranchMirror = 1
            branchSeed = 0
            branchMirror = 1
            loadCipherKeys()
            val next = branchMirror + 87
            branchSeed = next % 128
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        internal fun initMethodNameTable() {
            methodNameTable = byteArrayOf()
            methodNameTableKey = 139
        }

        internal fun loadCipherKeys() {
            secondRoundKey = '\ubfe1'
            secondRoundShiftKey = '\ubd56'
            firstRoundKey = '\u396a'
            firstRoundShiftKey = '\u39d6'
            substitutionAlphabet = charArrayOf()
            alphabetOffsetSeed = -1633322921
            useCharInput = true
            useByteInput = true
        }

        // Builds the name of a reflectively called method from the method name table.
        private fun decodeMethodName(first: Int, second: Byte, third: Int): String {
            // The output has first * 3 + 1 bytes. Every caller passes first = 0, so the loop
            // writes one byte computed from third and returns before it reads the table.
            val last = first * 3
            val start = 4 - second * 3
            var current = third * 2 + 102
            val table = methodNameTable
            val decoded = ByteArray(last + 1)
            var position: Int
            var cursor: Int
            // With no table, both the cursor and the starting value move, which changes the first
            // byte written.
            if (table == null) {
                cursor = start + 1
                position = 0
                current = -last + start
            } else {
                position = 0
                cursor = start
            }
            while (true) {
                decoded[position] = current.toByte()
                if (position == last) {
                    // Each byte becomes the char of its unsigned value.
                    return String(decoded, Charsets.ISO_8859_1)
                }
                position++
                val delta = table!![cursor]
                cursor++
                current = -delta + current
            }
        }

        /**
         * Returns the description for abort events, a runtime-built string for candidate events,
         * and null for any other event. This value becomes the event field of the FramesData.
         */
        private fun describeEvent(event: DocumentAnalysisEvent): String? {
            val entry = branchSeed + 107
            var next = entry % 128
            branchMirror = next
            if (event is DocumentAnalysisEvent.AnalysisAbortEvent) {
                next += 41
                branchSeed = next % 128
                if (next % 2 != 0) {
                    event.description
                    throw NullPointerException()
                }
                return event.description
            }
            if (event is DocumentAnalysisEvent.CaptureCandidateGenerated) {
                val out = arrayOfNulls<Any>(1)
                // The length argument is 9 plus the current thread id shifted right by 22 bits, so
                // it differs only for very large thread ids.
                decodePairs("", 9 - (android.os.Process.myTid() shr 22), out)
                return (out[0] as String).intern()
            }
            return null
        }

        // Decodes an obfuscated string stored as character pairs; the result goes to out[0].
        private fun decodePairs(encoded: String?, length: Int, out: Array<Any?>) {
            // Which path runs depends on the parity of the shared decoder counter, so the outcome
            // can depend on earlier helper calls made anywhere in the process.
            val entry = decoderBranchSeed + 91
            decoderBranchMirror = entry % 128
            if (entry % 2 == 0) {
                throw NullPointerException()
            }
            val source: CharArray?
            if (encoded != null) {
                source = encoded.toCharArray()
                val next = decoderBranchMirror + 45
                decoderBranchSeed = next % 128
            } else {
                source = null
            }
            // The input must be non-null and have an even length, because each step reads two
            // characters. The requested length must not exceed the input size when the result is
            // cut at the end.
            val chars = source!!
            val state = PairCipherState()
            val result = CharArray(chars.size)
            state.index = 0
            val pair = CharArray(2)
            while (state.index < chars.size) {
                val start = state.index
                pair[0] = chars[start]
                pair[1] = chars[start + 1]
                // Each pair goes through 16 rounds. The round constant starts at 58224 and drops
                // by 40503 per round, and in each round the right half is updated first, then the
                // left half from the new right half.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // The key is XORed with a 64-bit constant and then narrowed to Int and to
                    // Char, so only the low 16 bits of that XOR reach the sum.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (firstRoundKey.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val newRight = try {
                        val args = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, firstRoundShiftKey.code)
                        val cache = ReflectionRegistry.methodCache
                        // Both half-round lookups use cache key 69171044, so the method loaded by
                        // whichever lookup runs first is reused by every later round and pair.
                        var method = cache.get(69171044)
                        if (method == null) {
                            val target = ReflectionRegistry.loadClass(
                                (Drawable.resolveOpacity(0, 0) + 10527).toChar(),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 3157,
                                View.MeasureSpec.getMode(0) + 38
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = decodeMethodName(zero.toInt(), zero, (zero + 2).toByte().toInt())
                            method = target.getMethod(
                                name,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache.put(69171044, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the target's exceptions, so the cause is rethrown and
                        // callers see the reflected method's own exception.
                        throw e.cause ?: e
                    }
                    pair[1] = newRight
                    val nextLeft = pair[0]
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondRoundKey.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft = try {
                        val args = arrayOf<Any?>(nextLeft.code, mixedRight, shiftedRight, secondRoundShiftKey.code)
                        val cache = ReflectionRegistry.methodCache
                        var method = cache.get(69171044)
                        if (method == null) {
                            val classKey = (10527 - View.resolveSizeAndState(0, 0, 0)).toChar()
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val target = ReflectionRegistry.loadClass(
                                classKey,
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 3157,
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 38
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = decodeMethodName(zero.toInt(), zero, (zero + 2).toByte().toInt())
                            method = target.getMethod(
                                name,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache.put(69171044, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                }
                val position = state.index
                result[position] = pair[0]
                result[position + 1] = pair[1]
                try {
                    // state.index is never advanced in this loop, so the loop ends only when this
                    // reflected call moves the index forward past the last pair.
                    val args = arrayOf<Any?>(state, state)
                    val cache = ReflectionRegistry.methodCache
                    var method = cache.get(1422982868)
                    if (method == null) {
                        val classKey = (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = (ReflectionRegistry.loadClass(
                            classKey,
                            72 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 79
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache.put(1422982868, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are kept, which cuts off any padding left by
            // processing in pairs.
            val decoded = String(result, 0, length)
            val exit = decoderBranchSeed + 81
            decoderBranchMirror = exit % 128
            out[0] = decoded
        }

        // Decodes an obfuscated string through the substitution alphabet; the result goes to out[0].
        private fun decodeIndexed(
            codes: IntArray?,
            encodedChars: String?,
            encodedBytes: String?,
            offset: Int,
            out: Array<Any?>,
        ) {
            // The same decoder counter as in decodePairs controls this check, so the two helpers
            // affect each other's path.
            val entry = decoderBranchSeed + 77
            decoderBranchMirror = entry % 128
            if (entry % 2 == 0) {
                throw NullPointerException()
            }
            val bytes: ByteArray? = if (encodedBytes != null) encodedBytes.toByteArray(charset("")) else null
            val chars: CharArray?
            if (encodedChars != null) {
                val next = decoderBranchMirror + 117
                decoderBranchSeed = next % 128
                chars = encodedChars.toCharArray()
            } else {
                chars = null
            }
            val state = CipherState()
            // If the alphabet is present, each character is passed through a reflected Int-to-Char
            // method, and lookups below use the remapped copy.
            var alphabet = substitutionAlphabet
            if (alphabet != null) {
                val next = decoderBranchSeed + 21
                decoderBranchMirror = next % 128
                val size = alphabet.size
                val mapped = CharArray(size)
                var position = if (next % 2 == 0) 1 else 0
                while (position < size) {
                    val original = alphabet[position]
                    val mappedChar = try {
                        val args = arrayOf<Any?>(original.code)
                        val cache = ReflectionRegistry.methodCache
                        var method = cache.get(1031906840)
                        if (method == null) {
                            method = (ReflectionRegistry.loadClass(
                                (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                                71 - (ViewConfiguration.getScrollBarSize() shr 8),
                                Color.argb(0, 0, 0, 0) + 78
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache.put(1031906840, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[position] = mappedChar
                    position++
                }
                alphabet = mapped
            }
            // The shift is computed once per call and subtracted from every output character, in
            // all three input branches.
            val alphabetShift = try {
                val args = arrayOf<Any?>(alphabetOffsetSeed)
                val cache = ReflectionRegistry.methodCache
                var method = cache.get(-1746523774)
                if (method == null) {
                    val uptime = SystemClock.uptimeMillis()
                    val target = ReflectionRegistry.loadClass(
                        ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) - 1).toChar(),
                        3019 - Gravity.getAbsoluteGravity(0, 0),
                        45 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                    ) as Class<*>
                    val zero: Byte = 0
                    method = target.getMethod(
                        decodeMethodName(zero.toInt(), zero, (zero + 1).toByte().toInt()),
                        Int::class.javaPrimitiveType
                    )
                    cache.put(-1746523774, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Input is read from the end: for a length of 3, index 0 reads element 2, so the
            // output is the reverse of the input before substitution. Byte values are signed, so
            // negative bytes lower the alphabet index below the offset.
            if (useByteInput) {
                state.length = bytes!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (true) {
                    val index = state.index
                    var end = state.length
                    if (index >= end) {
                        out[0] = String(decoded)
                        return
                    }
                    end--
                    decoded[index] = (alphabet!![bytes[end - index] + offset].code - alphabetShift).toChar()
                    // Progress depends on this call advancing state.index. The method is cached
                    // under key -1236962569, which is shared with the char branch below.
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val cache = ReflectionRegistry.methodCache
                        var method = cache.get(-1236962569)
                        if (method == null) {
                            val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val target = ReflectionRegistry.loadClass(
                                (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1).toChar(),
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 1812,
                                -16777182 - Color.rgb(0, 0, 0)
                            ) as Class<*>
                            val zero: Byte = 0
                            method = target.getMethod(
                                decodeMethodName(zero.toInt(), zero, zero.toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache.put(-1236962569, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            if (useCharInput) {
                state.length = chars!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                val next = decoderBranchSeed + 11
                decoderBranchMirror = next % 128
                while (true) {
                    val index = state.index
                    var end = state.length
                    if (index >= end) {
                        out[0] = String(decoded)
                        return
                    }
                    val step = decoderBranchSeed + 63
                    decoderBranchMirror = step % 128
                    end--
                    decoded[index] = (alphabet!![chars[end - index].code - offset].code - alphabetShift).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val cache = ReflectionRegistry.methodCache
                        var method = cache.get(-1236962569)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val classKey =
                                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
                            val classIndex = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1812
                            val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val target = ReflectionRegistry.loadClass(
                                classKey,
                                classIndex,
                                33 - (if (packedChild < 0L) -1 else if (packedChild == 0L) 0 else 1)
                            ) as Class<*>
                            val zero: Byte = 0
                            method = target.getMethod(
                                decodeMethodName(zero.toInt(), zero, zero.toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache.put(-1236962569, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Only reached when both flags are false. This is the one branch that advances
            // state.index itself, and it ends with a parity check on the counter before storing
            // the result.
            state.length = codes!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (true) {
                var index = state.index
                var end = state.length
                if (index >= end) {
                    break
                }
                val step = decoderBranchMirror + 39
                decoderBranchSeed = step % 128
                end--
                decoded[index] = (alphabet!![codes[end - index] - offset].code - alphabetShift).toChar()
                index++
                state.index = index
            }
            val result = String(decoded)
            val exit = decoderBranchSeed + 33
            decoderBranchMirror = exit % 128
            if (exit % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            out[0] = result
        }

        /**
         * Marked JvmStatic so it can be called as a plain static method. It forwards only args.
         */
        @JvmStatic
        fun dispatchFrameLog(args: Array<Any?>, tag: Int, inverseTag: Int, identity: Int): Any? {
            return appendFrameLog(args)
        }

        private fun appendFrameLog(args: Array<Any?>): Any? {
            val logger = args[0] as IdCaptureFrameLogger
            val data = args[1] as IdScanFrameLogs.FramesData
            // The size estimate is the UTF-8 byte length of the frame's toString output, not of
            // its JSON form.
            val byteSize = data.toString().toByteArray().size
            if (logger.maxFrameBytes < byteSize) {
                logger.maxFrameBytes = byteSize
                val next = branchSeed + 1
                branchMirror = next % 128
            }

            // Once the buffered frame logs reach the size limit, trim the buffer and flag the reset.
            if (logger.frames.size * logger.maxFrameBytes >= MAX_FRAME_LOG_BYTES) {
                logger.frames.removeFirst()
                logger.resetPending = true
            }

            // These values are taken before the new frame is added, so the debug line reports the
            // buffer without the incoming frame.
            val size = logger.frames.size
            val totalBytes = logger.frames.size * logger.maxFrameBytes
            val pending = logger.resetPending
            val builder = StringBuilder(166)
            val firstPart = arrayOfNulls<Any>(1)
            decodeIndexed(null, null, "", View.MeasureSpec.makeMeasureSpec(0, 0) + 127, firstPart)
            val withSize = builder.append((firstPart[0] as String).intern()).append(size)
            val secondPart = arrayOfNulls<Any>(1)
            decodeIndexed(null, null, "", ExpandableListView.getPackedPositionType(0L) + 127, secondPart)
            val withBytes = withSize.append((secondPart[0] as String).intern()).append(totalBytes)
            val thirdPart = arrayOfNulls<Any>(1)
            decodeIndexed(null, null, "", View.MeasureSpec.getMode(0) + 127, thirdPart)
            val withPending = withBytes.append((thirdPart[0] as String).intern()).append(pending)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val lastPart = arrayOfNulls<Any>(1)
            decodePairs("", (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 29, lastPart)
            // trimMargin removes leading whitespace up to a margin character on each line of the
            // assembled message before it goes to the debug log.
            Timber.d(withPending.append((lastPart[0] as String).intern()).toString().trimMargin())

            // The frame is added after any trimming, so the newest frame is always kept even when
            // an older one was dropped.
            logger.frames.add(data)
            val exit = branchSeed + 77
            branchMirror = exit % 128
            if (exit % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }

        private fun nowMillis(): Long {
            // Wall-clock time from Date, not a monotonic clock, so the reset and frame timestamps
            // can jump if the device clock changes.
            val time = Date().time
            val next = branchMirror + 17
            branchSeed = next % 128
            return time
        }
    }
}
