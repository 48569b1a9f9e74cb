/*
 * Shows an intro screen listing consent checks as checkboxes and reports the user's choice to a
 * result bus on the SDK singleton. The static start builds the launching Intent and stores the
 * check list under an extra key that decodeExtraName produces at runtime; safeOnCreate reads the
 * list back under a key from decryptExtraKey, then builds the labels, the list and the continue
 * button. The continue button is enabled from config at creation and otherwise turns on only once
 * every box is ticked. Continue runs through dispatchCall into continueWithArgs and ends with
 * SUCCESS, while a confirmed back press ends with USER_CANCELLED; each path finishes the activity.
 * The companion's counters and key fields are static, so every instance and both decoders read and
 * write the same state.
 */
package com.telrofen.welcome_sdk.ui.intro

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.recyclerview.widget.RecyclerView
import com.telrofen.welcome_sdk.CipherCursor
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ReflectionLoader
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.ui.checkbox.CheckboxRecyclerViewAdapter
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityIntroBinding
import com.telrofen.welcome_sdk.modules.IntroChecks
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.views.IncodeButton
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Arrays

/**
 * The screen's behaviour comes from BaseActivity through safeOnCreate, onBackButtonPressed and the
 * screenName and module overrides.
 */
class IntroActivity : BaseActivity() {

    companion object {
        /**
         * Byte source for decodeMethodName; init sets it to an empty array, so the null branch
         * there does not run.
         */
        private var methodNameBytes: ByteArray? = null
        private var methodNameSeed = 0
        private var firstRoundKey = '\u0000'
        private var firstRoundMixKey = '\u0000'
        private var secondRoundKey = '\u0000'
        private var secondRoundMixKey = '\u0000'
        /**
         * The four counter and state pairs are static and every method that touches them updates
         * one from the other modulo 128, so their values depend on the order of all earlier calls
         * in the process.
         */
        private var cipherCounter = 0
        private var cipherState = 0
        private var flowCounter = 0
        private var flowState = 0
        private var decorationCounter = 0
        private var decorationState = 1

        /**
         * Byte source for decodeName, set in init through initNameBytes.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        private var decodeCounter = 0
        private var decodeState = 0
        private var startState = 0
        private var startCounter = 0
        /**
         * Lookup table for decodeExtraName, where each character is mapped through a reflective
         * method before use; init makes it an empty array.
         */
        private var decodeTable: CharArray? = null
        private var decodeSeed = 0
        /**
         * The two input flags choose which source decodeExtraName reads: byte input is checked
         * first, then char input, and only when char input is off are the int codes used.
         */
        private var useCharInput = false
        private var useByteInput = false

        /**
         * Fills the companion fields once, when the class is first initialised, before start or
         * any decoder can read them.
         */
        init {
            initMethodNameBytes()
            cipherCounter = 0
            cipherState = 1
            flowCounter = 0
            flowState = 1
            initRoundKeys()
            TextUtils.lastIndexOf("", '0', 0)
            nameSeed = 0
            initNameBytes()
            decodeCounter = 0
            decodeState = 1
            startState = 0
            startCounter = 1
            decodeTable = charArrayOf()
            decodeSeed = -1633322754
            useCharInput = true
            useByteInput = true
            val step = flowState + 9
            flowCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Launches the screen for the given checks; the ArrayList goes in as a Serializable extra,
         * so IntroChecks values must be serializable for the Intent to carry them.
         */
        @JvmStatic
        fun start(context: Context, checks: ArrayList<IntroChecks>) {
            val starter = Intent(context, IntroActivity::class.java)
            // The shift is a fixed number built from a platform call on an empty string;
            // decodeExtraName adds it to each source code before the table lookup.
            val keyShift = TextUtils.getOffsetBefore("", 0) + 127
            val keyOut = arrayOfNulls<Any>(1)
            decodeExtraName("", null, null, keyShift, keyOut)
            // The decoded key is interned, so equal keys share one String instance; safeOnCreate
            // reads the list back under the key that decryptExtraKey returns.
            starter.putExtra((keyOut[0] as String).intern(), checks)
            context.startActivity(starter)
            val step = startCounter + 61
            startState = step % 128
            if (step % 2 != 0) 76 / 0
        }

        // Entry point of the continue action; only the first argument is read
        @JvmStatic
        fun dispatchCall(args: Array<Any?>, first: Int, second: Int, third: Int): Any? = continueWithArgs(args)

        /**
         * Does the continue work for the activity passed as args[0]; the cast throws if that slot
         * holds anything else.
         */
        private fun continueWithArgs(args: Array<Any?>): Any? {
            val activity = args[0] as IntroActivity
            val state = flowState
            val step = state + 97
            flowCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            // Blocks a second tap before the event is sent, so one press cannot send two continue
            // events or two results.
            val button: IncodeButton = activity.binding.continueButton
            button.preventDoubleClick()
            EventUtils.sendContinueEvent(activity.repo, activity)
            // Sends SUCCESS on the bus and finishes the activity; nothing runs after it here.
            activity.proceedSuccess()
            return null
        }

        /**
         * Init calls this before the round keys and name bytes are set, so decodeMethodName can
         * read the fields afterwards.
         */
        private fun initMethodNameBytes() {
            methodNameBytes = byteArrayOf()
            methodNameSeed = 184
        }

        private fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 37
        }

        /**
         * Sets the two key pairs that each cipher round reads: the first pair for the left half
         * and the second pair for the right half.
         */
        private fun initRoundKeys() {
            secondRoundKey = '\ude86'
            secondRoundMixKey = '\u9e71'
            firstRoundKey = '\u4da3'
            firstRoundMixKey = '\udefb'
        }

        // Builds a reflective method name from the running sum of the name bytes
        private fun decodeMethodName(index: Int, seedShift: Int, offsetShift: Int): String {
            // The first byte comes from seedShift and the later bytes add the next source byte to
            // a running total, so each output byte is the sum of the base and every delta read so
            // far.
            var value = seedShift * 2 + 106
            val source = methodNameBytes
            // The output length is index * 3 + 1; with index 0 it holds one byte, so the loop
            // returns before reading any source byte.
            val size = index * 3 + 1
            var offset = 4 - offsetShift * 2
            val out = ByteArray(size)
            var position: Int
            // With no source array the start value grows by the output size and the read offset
            // moves on by one.
            if (source == null) {
                offset++
                position = 0
                value = size + value
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to one char, so the returned string has exactly
                    // size characters.
                    return String(out, Charsets.ISO_8859_1)
                }
                val delta = source!![offset]
                offset++
                position = next
                value += delta
            }
        }

        // Builds a reflective method name from the running sum of the name bytes
        private fun decodeName(index: Int, offsetShift: Int, lengthShift: Int): String {
            // Works like decodeMethodName, but the length is 1 - lengthShift * 4 and the loop
            // stops when the position reaches last; with lengthShift 0 that is one byte and no
            // source read.
            val source = nameBytes
            var offset = 4 - offsetShift * 2
            var value = index * 2 + 102
            val lengthBase = lengthShift * 4
            val out = ByteArray(1 - lengthBase)
            val last = 0 - lengthBase
            var position: Int
            if (source == null) {
                value += last
                offset++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val delta = source!![offset]
                position++
                value += delta
                offset++
            }
        }

        // Decrypts an encoded key with a 16-round block cipher whose round function is loaded reflectively
        private fun decryptExtraKey(encrypted: String?, length: Int, out: Array<Any?>) {
            // Each loop step takes two chars as one block and runs 16 rounds, each updating both
            // halves, then writes the pair back at the cursor offset.
            val chars: CharArray?
            if (encrypted != null) {
                val step = cipherState + 49
                cipherCounter = step % 128
                if (step % 2 != 0) {
                    encrypted.toCharArray()
                    throw NullPointerException()
                }
                chars = encrypted.toCharArray()
            } else {
                chars = null
            }
            // Reading from a null input fails here with a NullPointerException before any block is
            // processed.
            val source = chars!!
            val cursor = CipherCursor()
            val result = CharArray(source.size)
            cursor.offset = 0
            val pair = CharArray(2)
            while (cursor.offset < source.size) {
                var index = cursor.offset
                val step = cipherCounter + 9
                cipherState = step % 128
                var delta = 58224
                var round: Int
                // The parity of the shared counter decides both the order in which the pair is
                // read (index then index + 1, or index then index - 1) and whether the rounds
                // start at 0 or 1.
                if (step % 2 == 0) {
                    pair[1] = source[index]
                    index--
                    pair[0] = source[index]
                    round = 1
                } else {
                    pair[0] = source[index]
                    index++
                    pair[1] = source[index]
                    round = 0
                }
                // Each round takes two reflective calls, one per half, and the second call uses
                // the half the first call just produced, so their order matters.
                while (round < 16) {
                    val roundStep = cipherCounter + 23
                    cipherState = roundStep % 128
                    val right = pair[1]
                    val left = pair[0]
                    // The left mix adds the round delta to the left half and XORs it with the half
                    // shifted left by 4 plus the low 16 bits of the first key XORed with a fixed
                    // long.
                    val leftMix = (left.code + delta) xor
                        ((left.code shl 4) + (firstRoundKey.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val firstKey = firstRoundMixKey
                    val firstHalf: Char = try {
                        val args = arrayOf<Any?>(right.code, leftMix, leftShift, firstKey.code)
                        // The round method is cached under a fixed integer key, so the class load
                        // and getMethod run once per process and later rounds reuse the Method
                        // object.
                        val methodCache = ReflectionLoader.methodCache
                        var method = methodCache[69171044]
                        if (method == null) {
                            val roundClass = ReflectionLoader.loadClass(
                                (10527 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                                3156 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 38
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            // The method takes four int arguments, and invoke(null, ...) calls it
                            // as static; the result is cast to Char.
                            method = roundClass.getMethod(decodeMethodName(0, 0, 0), intType, intType, intType, intType)
                            methodCache[69171044] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the callee's exception, so the cause is rethrown to let
                        // callers see the real error and not InvocationTargetException.
                        throw e.cause ?: e
                    }
                    // The new right half goes in before the left half is mixed, so the second call
                    // sees this round's right value.
                    pair[1] = firstHalf
                    val nextLeft = pair[0]
                    // The right mix has the same form as the left one, using the new right half
                    // and the second key.
                    val rightMix = (firstHalf.code + delta) xor
                        ((firstHalf.code shl 4) + (secondRoundKey.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val rightShift = firstHalf.code ushr 5
                    val secondKey = secondRoundMixKey
                    val secondHalf: Char = try {
                        val args = arrayOf<Any?>(nextLeft.code, rightMix, rightShift, secondKey.code)
                        val methodCache = ReflectionLoader.methodCache
                        var method = methodCache[69171044]
                        if (method == null) {
                            val roundClass = ReflectionLoader.loadClass(
                                (10527 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                View.resolveSizeAndState(0, 0, 0) + 3157,
                                38 - Color.argb(0, 0, 0, 0)
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = roundClass.getMethod(decodeMethodName(0, 0, 0), intType, intType, intType, intType)
                            methodCache[69171044] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = secondHalf
                    // The delta changes by 40503 each round as an Int; it starts at 58224, so
                    // after one round it is 17721.
                    delta -= 40503
                    round++
                }
                // Output is written at the block's own offset, so the result keeps the order of
                // the input pairs.
                val position = cursor.offset
                result[position] = pair[0]
                result[position + 1] = pair[1]
                try {
                    // The reflective two-argument call receives the cursor for both arguments; the
                    // cursor offset it leaves decides when the outer loop ends.
                    val args = arrayOf<Any?>(cursor, cursor)
                    val methodCache = ReflectionLoader.methodCache
                    var method = methodCache[1422982868]
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = (ReflectionLoader.loadClass(
                            ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                            70 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                            Color.alpha(0) + 78
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[1422982868] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val nextStep = cipherCounter + 33
                cipherState = nextStep % 128
            }
            // Only the first length chars go into the result, so padding in the last block is cut
            // off; the call fails if the output holds fewer than length chars.
            out[0] = String(result, 0, length)
        }

        // Decodes a string through a lookup table whose characters and offset are resolved reflectively
        private fun decodeExtraName(encoded: String?, encodedChars: String?, encodedInts: IntArray?, shift: Int, out: Array<Any?>) {
            // Mixes the shared decode counters first; some parity values throw before any
            // decoding.
            val step = decodeCounter + 57
            decodeState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            // Only one of the three inputs is read later, chosen by the flags, so the other two
            // may be null.
            val chars = encodedChars?.toCharArray()
            var bytes: ByteArray? = null
            if (encoded != null) {
                val byteStep = decodeState + 29
                decodeCounter = byteStep % 128
                // The encoded string is turned into bytes with the named charset, and the byte
                // branch below reads those bytes.
                bytes = encoded.toByteArray(charset(""))
            }
            val cursor = DecodeCursor()
            // When a table is set, each of its characters is mapped through a reflective
            // int-to-char method, and the mapped copy replaces the table for this call only; the
            // static field stays as it was.
            var table = decodeTable
            if (table != null) {
                val size = table.size
                val decoded = CharArray(size)
                var i = 0
                while (i < size) {
                    val tableStep = decodeState + 9
                    decodeCounter = tableStep % 128
                    if (tableStep % 2 != 0) {
                        val c = table[i]
                        val converted: Char = try {
                            val args = arrayOf<Any?>(c.code)
                            val methodCache = ReflectionLoader.methodCache
                            // Both branches of the table loop share one cache key, so whichever
                            // runs first loads the method for both.
                            var method = methodCache[1031906840]
                            if (method == null) {
                                method = (ReflectionLoader.loadClass(
                                    KeyEvent.getDeadChar(0, 0).toChar(),
                                    71 - (android.os.Process.myTid() shr 22),
                                    78 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                methodCache[1031906840] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[i] = converted
                        continue
                    }
                    val c = table[i]
                    val converted: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        val methodCache = ReflectionLoader.methodCache
                        var method = methodCache[1031906840]
                        if (method == null) {
                            method = (ReflectionLoader.loadClass(
                                TextUtils.getTrimmedLength("").toChar(),
                                Color.alpha(0) + 71,
                                78 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            methodCache[1031906840] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[i] = converted
                    i++
                }
                // Later lookups index this mapped copy, so an out-of-range source value plus shift
                // throws ArrayIndexOutOfBoundsException.
                table = decoded
            }
            val seed = decodeSeed
            // The offset subtracted from every output char comes from a reflective method applied
            // to decodeSeed, and it is looked up once and cached.
            val offset: Int = try {
                val args = arrayOf<Any?>(seed)
                val methodCache = ReflectionLoader.methodCache
                var method = methodCache[-1746523774]
                if (method == null) {
                    val seedClass = ReflectionLoader.loadClass(
                        TextUtils.indexOf("", "", 0, 0).toChar(),
                        3019 - Color.red(0),
                        TextUtils.getOffsetBefore("", 0) + 45
                    ) as Class<*>
                    // The method name index is the low two bits of nameSeed; with nameSeed 37 that
                    // gives index 1 and shift 0, so decodeName builds a one-byte name.
                    val nameIndex = (nameSeed and 3).toByte()
                    val nameShift = (nameIndex - 1).toByte()
                    method = seedClass.getMethod(decodeName(nameIndex.toInt(), nameShift.toInt(), nameShift.toInt()), Int::class.javaPrimitiveType)
                    methodCache[-1746523774] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Byte input is checked first and returns on its own, so when it is on, the char and
            // int sources are never read.
            if (useByteInput) {
                val flagStep = decodeCounter + 15
                decodeState = flagStep % 128
                val source = bytes!!
                cursor.length = source.size
                val decoded = CharArray(cursor.length)
                cursor.position = 0
                while (true) {
                    val position = cursor.position
                    var length = cursor.length
                    if (position >= length) {
                        out[0] = String(decoded)
                        return
                    }
                    length--
                    decoded[position] = (table!![source[length - position] + shift].code - offset).toChar()
                    try {
                        // The cursor position moves only inside this reflective call, so the loop
                        // goes on until that method brings position up to length.
                        val args = arrayOf<Any?>(cursor, cursor)
                        val methodCache = ReflectionLoader.methodCache
                        var method = methodCache[-1236962569]
                        if (method == null) {
                            val cursorClass = ReflectionLoader.loadClass(
                                TextUtils.getOffsetBefore("", 0).toChar(),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 1812,
                                34 - View.resolveSizeAndState(0, 0, 0)
                            ) as Class<*>
                            method = cursorClass.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                            methodCache[-1236962569] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            // The int path runs only when both flags are off; unlike the other paths it moves the
            // position itself.
            if (!useCharInput) {
                var index = 0
                val source = encodedInts!!
                cursor.length = source.size
                val decoded = CharArray(cursor.length)
                while (true) {
                    cursor.position = index
                    index = cursor.position
                    var length = cursor.length
                    if (index >= length) {
                        break
                    }
                    length--
                    decoded[index] = (table!![source[length - index] - shift].code - offset).toChar()
                    index++
                }
                out[0] = String(decoded)
                return
            }

            // Char input starts at position 1 or 0 depending on the counter's parity, so in the
            // first case the first output char is left as the null char.
            val inputStep = decodeState + 47
            var mixed = inputStep % 128
            decodeCounter = mixed
            val source = chars!!
            cursor.length = source.size
            val decoded = CharArray(cursor.length)
            cursor.position = if (inputStep % 2 != 0) 1 else 0
            mixed += 89
            decodeState = mixed % 128
            // Each step picks one of two index formulas by counter parity; both write at the
            // current position and both advance through the cached cursor method.
            while (true) {
                val position = cursor.position
                var length = cursor.length
                if (position >= length) {
                    out[0] = String(decoded)
                    return
                }
                val loopStep = decodeCounter + 73
                decodeState = loopStep % 128
                if (loopStep % 2 == 0) {
                    // In this branch the index is length shifted right by position and the offset
                    // is divided, not subtracted.
                    decoded[position] = (table!![source[length shr position].code + shift].code / offset).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        val methodCache = ReflectionLoader.methodCache
                        var method = methodCache[-1236962569]
                        if (method == null) {
                            val cursorClass = ReflectionLoader.loadClass(
                                Color.blue(0).toChar(),
                                1812 - (ViewConfiguration.getEdgeSlop() shr 16),
                                Gravity.getAbsoluteGravity(0, 0) + 34
                            ) as Class<*>
                            method = cursorClass.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                            methodCache[-1236962569] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    length--
                    decoded[position] = (table!![source[length - position].code - shift].code - offset).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        val methodCache = ReflectionLoader.methodCache
                        var method = methodCache[-1236962569]
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val first = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
                            val second = 1811 - TextUtils.lastIndexOf("", '0', 0, 0)
                            val maxVolume = AudioTrack.getMaxVolume()
                            val cursorClass = ReflectionLoader.loadClass(
                                first,
                                second,
                                35 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                            ) as Class<*>
                            method = cursorClass.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                            methodCache[-1236962569] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
        }
    }

    /**
     * Inflated in safeOnCreate; reading it earlier throws UninitializedPropertyAccessException, as
     * the click handlers do if they run before creation.
     */
    private lateinit var binding: OnboardSdkActivityIntroBinding

    /**
     * Pixel gap set from a dimension resource in safeOnCreate and read by the item decoration for
     * every row.
     */
    private var itemPadding = 0
    /**
     * One flag per check, in list order; toggleCheck flips an entry and allChecked reads them all.
     */
    private lateinit var checkedStates: BooleanArray
    /**
     * Taken from config in safeOnCreate; when true the continue button stays enabled whatever the
     * boxes show.
     */
    private var isContinueAllowed = false

    /**
     * Returns the stored INTRO value and first updates the shared flow counters, and some counter
     * values make the getter throw.
     */
    override val screenName: ScreenName = ScreenName.INTRO
        get() {
            val step = flowCounter + 119
            val state = step % 128
            flowState = state
            val value = field
            val next = state + 93
            flowCounter = next % 128
            if (next % 2 != 0) 42 / 0
            return value
        }

    /**
     * Returns the stored module and updates the shared counters, with checks on the counter parity
     * before and after reading the field.
     */
    override val module: Modules = Modules.INTRO
        get() {
            val counter = flowCounter
            val step = counter + 99
            flowState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val value = field
            val next = counter + 97
            flowState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

    /**
     * Called by the adapter with the tapped row, flips that row's flag and recomputes the button
     * state; a position outside checkedStates throws.
     */
    private fun toggleCheck(position: Int) {
        checkedStates[position] = !checkedStates[position]
        val button = binding.continueButton
        var enabled = true
        // allChecked is called only when continuing without consent is off; for example, with two
        // checks and one ticked the button goes off, and it comes on once the second is ticked.
        if (!isContinueAllowed) {
            val step = flowState + 71
            flowCounter = step % 128
            if (!allChecked()) {
                enabled = false
            }
        }
        button.isEnabled = enabled
    }

    /**
     * Returns false at the first unticked entry and true only when none is unticked, so an empty
     * array gives true.
     */
    private fun allChecked(): Boolean {
        val step = flowState + 31
        flowCounter = step % 128
        val states = checkedStates
        if (step % 2 != 0) 57 / 0
        // Each pass through the loop updates the shared counters, so the number of entries scanned
        // changes the counter state left behind.
        for (i in states.indices) {
            val counter = flowCounter
            val checkStep = counter + 119
            flowState = checkStep % 128
            if (checkStep % 2 == 0) {
                throw NullPointerException()
            }
            if (!states[i]) {
                val next = counter + 113
                flowState = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return false
            }
        }
        return true
    }

    /**
     * Hands exit handling to the base class with onCloseConfirmed as the listener, so the cancel
     * result is sent only when that listener is called.
     */
    public override fun onBackButtonPressed() {
        val step = flowCounter + 19
        flowState = step % 128
        handleExit(DialogInterface.OnClickListener { d, id -> onCloseConfirmed(d, id) })
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Sends the close event, then the cancel result, then finishes; the result goes out before the
     * activity is gone.
     */
    private fun onCloseConfirmed(dialog: DialogInterface, id: Int) {
        val step = flowCounter + 29
        flowState = step % 128
        EventUtils.sendEvent(repo, Event.CLOSE_INTRO, module)
        // Subscribers to the intro bus get USER_CANCELLED, the counterpart of SUCCESS in
        // proceedSuccess.
        IncodeWelcome.getInstance().introBus.onNext(ResultCode.USER_CANCELLED)
        finish()
        val next = flowCounter + 1
        flowState = next % 128
    }

    /**
     * The base call runs first, and the binding is set up before anything reads a view from it.
     */
    override fun safeOnCreate(savedInstanceState: Bundle?) {
        val step = flowCounter + 5
        flowState = step % 128
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The intro event is sent once per creation, so a recreated activity sends it again.
        EventUtils.sendEvent(repo, Event.INTRO, module)

        val intent: Intent = intent
        val keyLength = View.getDefaultSize(0, 0) + 16
        val keyOut = arrayOfNulls<Any>(1)
        decryptExtraKey("", keyLength, keyOut)
        // The list is read under a key from decryptExtraKey with length 16 and interned, and the
        // unchecked cast assumes the extra holds an ArrayList of IntroChecks.
        var checks: ArrayList<IntroChecks>? = intent.getSerializableExtra((keyOut[0] as String).intern()) as ArrayList<IntroChecks>?
        if (checks == null) {
            checks = ArrayList()
        }
        // Arrays.fill sets false explicitly, although a new BooleanArray already holds false in
        // every slot.
        checkedStates = BooleanArray(checks.size)
        Arrays.fill(checkedStates, false)
        val size = checks.size
        val converted = Array(size) { "" }
        for (i in 0 until size) {
            // Each label is the string resource from the check's introCheckResId, in the same
            // order as checkedStates, so the adapter's positions match the flags.
            converted[i] = resources.getString(checks[i].introCheckResId)
        }
        itemPadding = resources.getDimensionPixelSize(
            R.dimen.onboard_sdk_user_consent_list_item_top_padding
        )
        // setHasFixedSize tells RecyclerView that item changes do not change the list's own size,
        // which holds here because the labels never change after this point.
        binding.checksList.setHasFixedSize(true)
        val activity = this@IntroActivity
        binding.checksList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Sets top padding on every row and bottom padding only on the adapter's last
            // position; with three labels only position 2 gets both.
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val offsetStep = decorationCounter + 87
                decorationState = offsetStep % 128
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = activity.itemPadding
                // getChildAdapterPosition returns NO_POSITION for a view not bound to the adapter,
                // so such a view gets top padding only.
                if (parent.getChildAdapterPosition(view) == converted.size - 1)
                    outRect.bottom = activity.itemPadding
                val next = decorationState + 89
                decorationCounter = next % 128
            }
        })
        // The adapter shows the labels and reports taps by position, and toggleCheck uses that
        // position as an index into checkedStates.
        binding.checksList.adapter = CheckboxRecyclerViewAdapter(converted) { _, pos ->
            toggleCheck(pos)
        }
        // The button starts enabled only when config allows continuing without consent; otherwise
        // it stays off until toggleCheck sees every box ticked.
        isContinueAllowed = IncodeWelcome.getInstance().internalConfig.isIntroAllowContinueWithoutConsent
        binding.continueButton.isEnabled = isContinueAllowed
        // Each click updates the shared counters around onContinueClicked and may throw after it,
        // depending on the counter parity.
        binding.continueButton.setOnClickListener {
            val clickStep = flowCounter + 125
            flowState = clickStep % 128
            onContinueClicked()
            val next = flowCounter + 95
            flowState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * Wraps this activity in an array because continueWithArgs reads it from slot 0; the three int
     * arguments are not read.
     */
    private fun onContinueClicked() {
        dispatchCall(arrayOf<Any?>(this), 1083124822, -1083124822, System.identityHashCode(this))
    }

    /**
     * Sends SUCCESS on the intro bus, then finishes, so subscribers get the result before the
     * activity closes.
     */
    private fun proceedSuccess() {
        val step = flowCounter + 67
        flowState = step % 128
        IncodeWelcome.getInstance().introBus.onNext(ResultCode.SUCCESS)
        finish()
        val next = flowCounter + 117
        flowState = next % 128
        if (next % 2 == 0) 35 / 0
    }

}
