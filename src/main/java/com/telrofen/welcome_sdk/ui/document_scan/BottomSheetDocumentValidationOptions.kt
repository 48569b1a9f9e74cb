/*
 * Presents a bottom sheet offering three ways to supply a document: take a photo, pick from the
 * photo library, or an optional browse action. Whether browse is shown travels as a Boolean in the
 * fragment arguments: newInstance stores it, onCreate reads it back, and onViewCreated applies it
 * to the browse button's visibility. The argument key is not a literal; both sides build it at run
 * time through the companion's decoding routines, so the two must produce the same string. Each
 * button reports to the listener supplied by the base class and then dismisses the sheet.
 */
package com.telrofen.welcome_sdk.ui.document_scan

import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView

import tracing.ClickTracer
import com.telrofen.welcome_sdk.BlockDecodeCursor
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.ui.BottomSheetDialogFragmentWithListener
import com.telrofen.welcome_sdk.databinding.OnboardSdkBottomSheetSelectDocumentSourceOptionsBinding

import java.lang.reflect.Method

/**
 * Create instances through newInstance so the arguments bundle carries the browse flag; an
 * instance built directly keeps the flag at false.
 */
class BottomSheetDocumentValidationOptions :
    BottomSheetDialogFragmentWithListener<DocumentScanOptionsListener>() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the non-null assertions used elsewhere
     * only hold while the view exists.
     */
    private var binding: OnboardSdkBottomSheetSelectDocumentSourceOptionsBinding? = null
    /**
     * Stays false unless onCreate finds it in the arguments, so browse is hidden by default.
     */
    private var showBrowseOption: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When no arguments were set, the block is skipped and the flag keeps its false default.
        arguments?.run {
            val result = arrayOfNulls<Any>(1)
            decodeString(true, "", intArrayOf(), result)
            // The decoded key has to match the one newInstance wrote; Bundle.getBoolean returns
            // false for a missing key, so a mismatch silently hides browse.
            showBrowseOption = getBoolean((result[0] as String).intern())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OnboardSdkBottomSheetSelectDocumentSourceOptionsBinding.inflate(
            inflater,
            container
        )
        // The assertion cannot fail here because binding was assigned on the line before.
        return binding!!.root
    }

    override fun onDestroyView() {
        // Dropping the binding before super releases the view references; any click handler that
        // runs after this would hit a null binding.
        binding = null
        super.onDestroyView()
    }

    /**
     * The browse flag is already set by now because the fragment lifecycle runs onCreate before
     * onCreateView and onViewCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            // GONE rather than INVISIBLE, so a hidden browse button also takes no space in the
            // layout.
            btnBrowse.visibility = if (showBrowseOption) View.VISIBLE else View.GONE
            btnTakePhoto.setOnClickListener {
                // Every handler is wrapped in the same enter/exit pair, and the finally block
                // makes sure ClickTracer.onClickExit runs even when the handler throws.
                ClickTracer.onClickEnter(it)
                try {
                    onTakePhotoClick()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            btnPhotoLibrary.setOnClickListener {
                ClickTracer.onClickEnter(it)
                try {
                    onPhotoLibraryClick()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            btnBrowse.setOnClickListener {
                ClickTracer.onClickEnter(it)
                try {
                    onBrowseClick()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }
    }

    /**
     * All three handlers follow the same order: guard the button with preventDoubleClick, notify
     * the listener, then dismiss. The listener is called while the sheet is still attached.
     */
    private fun onTakePhotoClick() {
        binding!!.btnTakePhoto.preventDoubleClick()
        listener.onBtnTakePhoto()
        dismiss()
    }

    private fun onPhotoLibraryClick() {
        binding!!.btnPhotoLibrary.preventDoubleClick()
        listener.onBtnPhotoLibrary()
        dismiss()
    }

    private fun onBrowseClick() {
        binding!!.btnBrowse.preventDoubleClick()
        listener.onBtnBrowse()
        dismiss()
    }

    /**
     * Holds the factory plus the helpers that build the argument key and the reflective method
     * names. KEY_0 to KEY_3 and the three arrays feed only these decoders.
     */
    companion object {
        /**
         * In decodeBlocks, KEY_0 and KEY_2 are XORed with a long constant and cut down to a 16-bit
         * char before they are added. KEY_1 and KEY_3 go to the reflective round method unchanged.
         */
        private const val KEY_0 = '\u1eec'
        private const val KEY_1 = '\u7df4'
        private const val KEY_2 = '\u2654'
        private const val KEY_3 = '\u867f'

        /**
         * Input for decodeString, whose every character is first mapped through a reflective call.
         * The two byte arrays below supply the differences that decodeMethodName and
         * decodeBlockMethodName subtract.
         */
        private val encodedChars: CharArray? = charArrayOf()
        private val methodNameBytes: ByteArray? = byteArrayOf()
        private val blockMethodNameBytes: ByteArray? = byteArrayOf()

        /**
         * @param showCameraOption shows the browse option if true
         */
        fun newInstance(showCameraOption: Boolean) =
            BottomSheetDocumentValidationOptions().apply {
                arguments = Bundle().apply {
                    // Only the first keyLength characters of the decodeBlocks output become the
                    // argument key.
                    val keyLength = 17 - TextUtils.lastIndexOf("", '0', 0, 0)
                    val result = arrayOfNulls<Any>(1)
                    // decodeBlocks writes its output into result[0], which is why a one-element
                    // array is passed and then cast to String.
                    decodeBlocks("", keyLength, result)
                    putBoolean((result[0] as String).intern(), showCameraOption)
                }
            }

        // Builds a reflective method name from the stored byte sequence.
        private fun decodeMethodName(first: Int, second: Int, third: Int): String {
            // Produces second * 4 + 1 bytes. The first byte is first + 107, and each later byte is
            // the previous one minus the next entry of methodNameBytes, starting at index third *
            // 2 + 4. With second = 0, as in all three calls shown, the name is a single byte: 107,
            // 112 or 115 for first = 0, 5 or 8.
            var value = first + 107
            var index = third * 2 + 4
            val last = second * 4
            val source = methodNameBytes
            val decoded = ByteArray(last + 1)
            if (source == null) {
                value = -value + index
                index++
            }
            var position = 0
            while (true) {
                decoded[position] = value.toByte()
                // The end test comes before the read, so when last is 0 no byte of the source
                // array is touched.
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has as many
                    // characters as bytes were built.
                    return String(decoded, Charsets.ISO_8859_1)
                }
                val delta = source!![index]
                position++
                value = -delta + value
                index++
            }
        }

        // Builds a reflective method name for the block decoder from its byte sequence.
        private fun decodeBlockMethodName(first: Int, second: Int, third: Int): String {
            // Produces second * 2 + 1 bytes starting from 106 - third * 2. The index is
            // incremented before each read, so the first difference comes from index 4 - first *
            // 3. With all arguments 0 the result is a single byte of value 106.
            val source = blockMethodNameBytes
            val size = second * 2 + 1
            var value = 106 - third * 2
            var index = 3 - first * 3
            val decoded = ByteArray(size)
            var position = 0
            if (source == null) {
                value = -index + value
            }
            while (true) {
                val next = position + 1
                decoded[position] = value.toByte()
                // As in decodeMethodName, the size check comes before any read, so a one-byte
                // result never indexes the source.
                if (next == size) {
                    return String(decoded, Charsets.ISO_8859_1)
                }
                index++
                val delta = source!![index]
                position = next
                value = -delta + value
            }
        }

        /**
         * Decodes an obfuscated string from [encodedChars]; [params] holds offset, length,
         * shift and rotation, [flags] selects the transform per character. The result is
         * written to `result[0]`.
         */
        private fun decodeString(reverse: Boolean, flags: String?, params: IntArray, result: Array<Any?>) {
            val flagBytes = flags?.toByteArray(charset(""))
            val cursor = DecodeCursor()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // Step one maps every stored char through a one-argument reflective method. The Method
            // is looked up once, stored in ReflectionCache.methodCache under a fixed key, and
            // reused on later calls.
            val source = encodedChars
            var chars = source
            if (source != null) {
                val mapped = CharArray(source.size)
                for (index in 0 until source.size) {
                    val current = source[index]
                    val value = try {
                        val cache = ReflectionCache.methodCache
                        var method = cache.get(-1847803626)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                (17297 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                                TextUtils.indexOf("", '0', 0) + 223,
                                75 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache.put(-1847803626, method)
                        }
                        (method as Method).invoke(null, current.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause surfaces the real
                        // exception, and the throwable itself is used when there is no cause.
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                }
                chars = mapped
            }
            // Step two slices length chars starting at offset; System.arraycopy throws
            // IndexOutOfBoundsException if offset + length exceeds the source size.
            var decoded = CharArray(length)
            System.arraycopy(chars, offset, decoded, 0, length)
            if (flagBytes != null) {
                val transformed = CharArray(length)
                cursor.position = 0
                var previous = '\u0000'
                while (cursor.position < length) {
                    val index = cursor.position
                    if (flagBytes[index] == 1.toByte()) {
                        val current = decoded[index]
                        val value = try {
                            val cache = ReflectionCache.methodCache
                            var method = cache.get(828937282)
                            if (method == null) {
                                val cpuTime = Process.getElapsedCpuTime()
                                val type = ReflectionCache.loadClass(
                                    ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 1).toChar(),
                                    -16773920 - Color.rgb(0, 0, 0),
                                    50 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                                ) as Class<*>
                                val name = decodeMethodName(0, 0, 0)
                                method = type.getMethod(
                                    name,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                cache.put(828937282, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        transformed[index] = value
                    } else {
                        val current = decoded[index]
                        val value = try {
                            val cache = ReflectionCache.methodCache
                            var method = cache.get(-624221833)
                            if (method == null) {
                                val first = (52956 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                                val second = KeyEvent.getDeadChar(0, 0) + 2368
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val type = ReflectionCache.loadClass(
                                    first,
                                    second,
                                    (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 44
                                ) as Class<*>
                                val name = decodeMethodName(5, 0, 0)
                                method = type.getMethod(
                                    name,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                cache.put(-624221833, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        transformed[index] = value
                    }
                    // The position is never incremented inside this loop itself, so ending the
                    // loop depends on the reflective call below, which receives the cursor, moving
                    // it forward.
                    previous = transformed[cursor.position]
                    try {
                        val cache = ReflectionCache.methodCache
                        var method = cache.get(718581620)
                        if (method == null) {
                            val first = ((Process.myTid() shr 22) + 347).toChar()
                            val second = 2279 - TextUtils.getCapsMode("", 0, 0)
                            val realtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val type = ReflectionCache.loadClass(
                                first,
                                second,
                                (if (realtimeNanos < 0L) -1 else if (realtimeNanos == 0L) 0 else 1) + 88
                            ) as Class<*>
                            method = type.getMethod(decodeMethodName(8, 0, 0), Any::class.java, Any::class.java)
                            cache.put(718581620, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decoded = transformed
            }
            // Rotates left by rotation. For example, "abcde" with rotation 2 gives split 3, so
            // "ab" moves to the end and the result is "cdeab". A rotation larger than length makes
            // split negative and the copy throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, decoded, split, rotation)
                System.arraycopy(copy, rotation, decoded, 0, split)
            }
            // Reverses in place order, so "cdeab" becomes "baedc"; the cursor is reused as the
            // loop counter.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    reversed[cursor.position] = decoded[length - cursor.position - 1]
                    cursor.position++
                }
                decoded = reversed
            }
            // Subtracts params[2], which equals shift, from every char code. Kotlin's Char minus
            // Int yields a Char, so codes below the shift wrap within 16 bits.
            if (shift > 0) {
                cursor.position = 0
                while (cursor.position < length) {
                    decoded[cursor.position] = decoded[cursor.position] - params[2]
                    cursor.position++
                }
            }
            result[0] = String(decoded)
        }

        /**
         * Decodes an obfuscated string by running a 16-round block cipher over each pair of
         * characters of [encoded]; the first [length] characters are written to `result[0]`.
         */
        private fun decodeBlocks(encoded: String?, length: Int, result: Array<Any?>) {
            // A null input fails at the assertion, and characters are consumed in pairs, so an odd
            // length reads past the end at start + 1.
            val chars = encoded?.toCharArray()
            val cursor = BlockDecodeCursor()
            val decoded = CharArray(chars!!.size)
            cursor.position = 0
            val block = CharArray(2)
            while (cursor.position < chars.size) {
                val start = cursor.position
                block[0] = chars[start]
                block[1] = chars[start + 1]
                // Each block runs 16 rounds. In every round one half is recomputed from the other
                // half, a round value and a key; sum starts at 58224 and drops by 40503 after each
                // round.
                var sum = 58224
                for (round in 0 until 16) {
                    val second = block[1]
                    val first = block[0]
                    // The mixing value combines the first half with sum and with the first half
                    // shifted left by 4 plus the narrowed KEY_0. The reflective call then turns
                    // the old second half, this value, the first half shifted right by 5, and
                    // KEY_1 into the new second half.
                    val mixed = (first.code + sum) xor
                        ((first.code shl 4) + (KEY_0.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val shifted = first.code ushr 5
                    val key = KEY_1
                    val newSecond = try {
                        val cache = ReflectionCache.methodCache
                        // Both halves use cache key 69171044, so whichever lookup runs first
                        // stores the method and the other finds it already cached.
                        var method = cache.get(69171044)
                        if (method == null) {
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val classKey = ((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 10526).toChar()
                            val classOffset = (ViewConfiguration.getJumpTapTimeout() shr 16) + 3157
                            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val type = ReflectionCache.loadClass(
                                classKey,
                                classOffset,
                                (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) + 38
                            ) as Class<*>
                            val name = decodeBlockMethodName(0, 0, 0)
                            val intType = Int::class.javaPrimitiveType
                            method = type.getMethod(name, intType, intType, intType, intType)
                            cache.put(69171044, method)
                        }
                        (method as Method).invoke(null, second.code, mixed, shifted, key.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[1] = newSecond
                    val firstAgain = block[0]
                    // This mirrors the previous step with the roles swapped: it uses the freshly
                    // computed second half and KEY_2, and KEY_3 is passed to the same method.
                    val mixedAgain = (newSecond.code + sum) xor
                        ((newSecond.code shl 4) + (KEY_2.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val shiftedAgain = newSecond.code ushr 5
                    val keyAgain = KEY_3
                    val newFirst = try {
                        val cache = ReflectionCache.methodCache
                        var method = cache.get(69171044)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val complexValue = TypedValue.complexToFloat(0)
                            val type = ReflectionCache.loadClass(
                                ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 10526).toChar(),
                                (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 3157,
                                38 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            ) as Class<*>
                            val name = decodeBlockMethodName(0, 0, 0)
                            val intType = Int::class.javaPrimitiveType
                            method = type.getMethod(name, intType, intType, intType, intType)
                            cache.put(69171044, method)
                        }
                        (method as Method).invoke(null, firstAgain.code, mixedAgain, shiftedAgain, keyAgain.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newFirst
                    sum -= 40503
                }
                // After the rounds the pair is written back at the block's own index. The
                // reflective call below receives the cursor and has to advance it past the pair
                // for the outer loop to progress.
                val index = cursor.position
                decoded[index] = block[0]
                decoded[index + 1] = block[1]
                try {
                    val cache = ReflectionCache.methodCache
                    var method = cache.get(1422982868)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val cpuTime = Process.getElapsedCpuTime()
                        method = (ReflectionCache.loadClass(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                            (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 70,
                            77 - TextUtils.indexOf("", '0')
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache.put(1422982868, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length characters, so a length larger than the input size
            // throws; in newInstance this is keyLength.
            result[0] = String(decoded, 0, length)
        }
    }
}
