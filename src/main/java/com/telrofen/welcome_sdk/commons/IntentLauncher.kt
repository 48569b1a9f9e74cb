/*
 * Builds an intent from two strings decoded at runtime and starts it from the held activity, with
 * the app's own package name as the URI's scheme-specific part. openAppSettings computes each
 * string's parameters from constants mixed with platform calls and passes them to decryptString.
 * decryptString finds helper methods by reflection, caches them in ReflectionCache by integer key,
 * and rebuilds the string one character at a time. All companion fields are shared by every
 * instance in the process. The companion init sets the data arrays and offsets before any decode
 * runs, and each call rewrites the dispatch and guard counters.
 */
package com.telrofen.welcome_sdk.commons

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method

/**
 * Wraps one activity, which launches the intent and is also what openAppSettings returns, so
 * callers can chain on it.
 */
class IntentLauncher(
    private val activity: Activity
) {

    private companion object {
        // 0xace2d16f4216e7b1 read as a signed long
        private const val XOR_KEY = -0x531d2e90bde9184fL

        /**
         * Byte table read only by decodeString, and only when the requested length is above one;
         * initEncodedData assigns it before initKeys runs.
         */
        private var encodedData: ByteArray? = null
        /**
         * Only its low two bits are used: decodeSeed and 3 gives 1 with the value set in
         * initEncodedData, which decryptString turns into the name arguments for one reflective
         * lookup.
         */
        private var decodeSeed: Int = 0
        private var charOffset: Int = 0
        /**
         * XORed with XOR_KEY before use as a table offset, but passed raw as the second argument
         * to the cached two-int helper.
         */
        private var indexOffset: Int = 0
        /**
         * Passed raw to the first count lookup, and XORed with XOR_KEY when added to a count
         * recovered from the tables.
         */
        private var lengthOffset: Int = 0
        /**
         * When non-null, decryptString reads characters from this byte table; otherwise it falls
         * back to encodedShorts.
         */
        private var encodedBytes: ByteArray? = null
        /**
         * Read only on the paths where encodedBytes is null.
         */
        private var encodedShorts: ShortArray? = null

        /**
         * Each update has the form (other + constant) % 128, so these stay in 0..127, and only
         * their parity chooses branches.
         */
        private var dispatchIndexA: Int = 0
        private var dispatchIndexB: Int = 1
        /**
         * guardState and guardSeed link this init to openAppSettings: each side writes the counter
         * the other side reads.
         */
        private var guardState: Int = 0
        private var guardSeed: Int = 1

        init {
            initEncodedData()
            initKeys()
            // With guardSeed at 1, step is 116, so guardState becomes 116 and the even step takes
            // no branch.
            val step = guardSeed + 115
            guardState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Builds a string of 1 - 3*shift bytes. The first byte is 101 - 4*input, and each later
         * byte subtracts the next encodedData entry, starting at index 4 - 2*decoy. With all
         * arguments zero the length is 1 and the loop stops after one byte, so the table is never
         * indexed.
         */
        private fun decodeString(
            input: Byte,
            decoy: Int,
            shift: Byte
        ): String {
            val dispatchIndexA = 1 - (shift * 3)
            val buffer = encodedData
            var currentChar = 101 - (input * 4)
            var index = 3 - (decoy * 2)
            val resultBytes = ByteArray(dispatchIndexA)
            var counter = 0
            if (buffer == null) {
                currentChar = index + -dispatchIndexA
            }
            while (true) {
                index++
                resultBytes[counter++] = currentChar.toByte()
                if (counter == dispatchIndexA) break
                currentChar += -buffer!![index]
            }
            // ISO-8859-1 maps each byte one-to-one onto a character, so negative bytes become
            // codes 128..255.
            return String(resultBytes, Charsets.ISO_8859_1)
        }

        // Decodes an obfuscated string and stores it in output[0].
        private fun decryptString(
            target: Int,
            channel: Short,
            modeCode: Int,
            anchor: Int,
            salt: Byte,
            output: Array<Any?>
        ) {
            // Per-call cursor that holds the table index, the loop position and the current and
            // previous characters; the reflective seeding helper receives it as well.
            val threadLocal = CharDecodeState()
            val sharedBuilder = StringBuilder()
            val rawData = lengthOffset
            // The cached helper is called with (anchor, lengthOffset). Any result other than -1 is
            // used directly as the number of characters to emit.
            var charCount: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = rawData
                args[0] = anchor
                val cache = ReflectionCache.methodCache
                // The same key is looked up again when the count comes from the table, so
                // whichever path runs first fills the cache and the other reuses that Method.
                var method: Any? = cache[-1004482497]
                if (method == null) {
                    val loaded = ReflectionCache.loadClass(
                        (TextUtils.lastIndexOf("", '0', 0) + 10528).toChar(),
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 3157,
                        86 - AndroidCharacter.getMirror('0').code
                    ) as Class<*>
                    val nameSeed: Byte = 0
                    val methodName = decodeString(nameSeed, nameSeed.toInt(), nameSeed)
                    method = loaded.getMethod(methodName, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache.put(-1004482497, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (t: Throwable) {
                // Reflection wraps helper exceptions in InvocationTargetException; rethrowing the
                // cause lets callers see the helper's own exception.
                throw t.cause ?: t
            }
            val decodeMode: Int
            // A count of -1 means the length is stored in the tables; decodeMode is then 1 only
            // when dispatchIndexA + 89 is odd.
            if (charCount == -1) {
                val step = dispatchIndexA + 89
                dispatchIndexB = step % 128
                decodeMode = if (step % 2 != 0) 1 else 0
            } else {
                decodeMode = 0
            }
            if (decodeMode != 0) {
                val step = dispatchIndexA + 105
                dispatchIndexB = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                // Each byte of encodedBytes is passed through the one-int helper into a fresh
                // array. The shared table itself is never replaced.
                var byteArray = encodedBytes
                if (byteArray != null) {
                    val size = byteArray.size
                    val newByteArray = ByteArray(size)
                    var i = 0
                    while (i < size) {
                        dispatchIndexB = (dispatchIndexA + 73) % 128
                        val value = byteArray[i]
                        val converted = try {
                            val args = arrayOf<Any?>(value.toInt())
                            val cache = ReflectionCache.methodCache
                            var method: Any? = cache[-1821163606]
                            if (method == null) {
                                val loaded = ReflectionCache.loadClass(
                                    (-16766689 - Color.rgb(0, 0, 0)).toChar(),
                                    3157 - (android.os.Process.myTid() shr 22),
                                    View.MeasureSpec.getSize(0) + 38
                                ) as Class<*>
                                // With decodeSeed at 157, nameSeed is 1 and nameShift is 0, so
                                // decodeString builds a one-byte method name.
                                val nameSeed = (decodeSeed and 3).toByte()
                                val nameShift = (nameSeed - 1).toByte()
                                method = loaded.getMethod(
                                    decodeString(nameSeed, nameShift.toInt(), nameShift),
                                    Int::class.javaPrimitiveType
                                )
                                cache.put(-1821163606, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        newByteArray[i] = converted
                        i++
                    }
                    byteArray = newByteArray
                }
                // The recovered count is a table entry XORed with the key, plus the XORed
                // lengthOffset, truncated to a byte (-128..127) or to a short on the shorts path.
                charCount = if (byteArray != null) {
                    val table = encodedBytes!!
                    val tableIndex = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = indexOffset
                        args[0] = modeCode
                        val cache = ReflectionCache.methodCache
                        var method: Any? = cache[-1004482497]
                        if (method == null) {
                            val groupChar = (10527 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val loaded = ReflectionCache.loadClass(
                                groupChar,
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 3157,
                                86 - AndroidCharacter.getMirror('0').code
                            ) as Class<*>
                            val nameSeed: Byte = 0
                            val methodName = decodeString(nameSeed, nameSeed.toInt(), nameSeed)
                            method = loaded.getMethod(methodName, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            cache.put(-1004482497, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    ((table[tableIndex].toLong() xor XOR_KEY).toInt().toByte() +
                            (lengthOffset.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    ((encodedShorts!![modeCode + (indexOffset.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (lengthOffset.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less skips decoding entirely, and output[0] then receives an
            // empty string.
            if (charCount > 0) {
                val step = dispatchIndexB + 101
                var parity = step % 128
                dispatchIndexA = parity
                // The parity of dispatchIndexB + 101 chooses how the starting index is derived
                // from modeCode, the count and indexOffset.
                val baseIndex = if (step % 2 != 0) {
                    ((modeCode * charCount) shr 5) * (indexOffset.toLong() or XOR_KEY).toInt()
                } else {
                    modeCode + charCount - 2 + (indexOffset.toLong() xor XOR_KEY).toInt()
                }
                val carry: Int
                // When the count was recovered from the table, the start index moves up by one.
                if (decodeMode == 0) {
                    carry = 0
                } else {
                    parity += 115
                    dispatchIndexB = parity % 128
                    carry = 1
                }
                threadLocal.index = baseIndex + carry
                // The four-argument helper receives the cursor, target, charOffset and the
                // builder. Its result, cast to StringBuilder, gets the first character, and that
                // character also becomes previousChar.
                val seeded = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = sharedBuilder
                    args[2] = charOffset
                    args[1] = target
                    args[0] = threadLocal
                    val cache = ReflectionCache.methodCache
                    var method: Any? = cache[-1853122196]
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(
                            (17297 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                            222 - View.getDefaultSize(0, 0),
                            74 - MotionEvent.axisFromString("")
                        ) as Class<*>
                        method = loaded.getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        cache.put(-1853122196, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                (seeded as StringBuilder).append(threadLocal.currentChar)
                threadLocal.previousChar = threadLocal.currentChar

                // This XORed copy only decides, through hasBytes, which table the loop reads.
                var plainBytes = encodedBytes
                if (plainBytes != null) {
                    val size = plainBytes.size
                    val decoded = ByteArray(size)
                    for (i in 0 until size) {
                        decoded[i] = (plainBytes[i].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    plainBytes = decoded
                }
                val hasBytes = plainBytes != null
                threadLocal.position = 1
                dispatchIndexA = (dispatchIndexB + 99) % 128
                // Emits characters 1 through count-1 while walking the index backwards. Each
                // character is previousChar + ((entry + channel), truncated, XOR salt). For
                // example, with previous 100, entry 3, channel 0 and salt 3, the delta is 3 xor 3
                // = 0, so the character is 100.
                while (threadLocal.position < charCount) {
                    if (hasBytes) {
                        dispatchIndexB = (dispatchIndexA + 53) % 128
                        val value = (encodedBytes!![threadLocal.index--].toLong() xor XOR_KEY).toInt().toByte()
                        threadLocal.currentChar =
                            threadLocal.previousChar + ((value + channel).toByte().toInt() xor salt.toInt())
                    } else {
                        val value = (encodedShorts!![threadLocal.index--].toLong() xor XOR_KEY).toInt().toShort()
                        threadLocal.currentChar =
                            threadLocal.previousChar + ((value + channel).toShort().toInt() xor salt.toInt())
                        dispatchIndexB = (dispatchIndexA + 115) % 128
                    }
                    sharedBuilder.append(threadLocal.currentChar)
                    threadLocal.previousChar = threadLocal.currentChar
                    threadLocal.position++
                }
            }
            // Reads only sharedBuilder, so a character appended to a different builder returned by
            // the helper would not appear here.
            output[0] = sharedBuilder.toString()
        }

        /**
         * Must run before initKeys and before any decode, as the companion init does.
         */
        private fun initEncodedData() {
            encodedData = byteArrayOf()
            decodeSeed = 157
        }

        /**
         * Sets the offsets and the byte table that decryptString reads; encodedShorts stays null.
         */
        private fun initKeys() {
            indexOffset = 579050482
            lengthOffset = 1108797365
            charOffset = -168600584
            encodedBytes = byteArrayOf()
        }
    }

    // Opens this app's system settings page.
    fun openAppSettings(): Activity {
        val target = activity
        // MeasureSpec.getMode(0) is 0, so actionTarget is 1209680920.
        val actionTarget = View.MeasureSpec.getMode(0) + 1209680920
        val actionChannel = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toShort()
        val actionMode = -1620409411 - (ViewConfiguration.getScrollBarSize() shr 8)
        val actionAnchor = -5 - TextUtils.getOffsetAfter("", 0)
        val actionSalt = ((android.os.Process.myPid() shr 22) + 3).toByte()
        val actionOut = arrayOfNulls<Any>(1)
        decryptString(actionTarget, actionChannel, actionMode, actionAnchor, actionSalt, actionOut)
        // Interning makes equal decoded strings share one instance.
        val action = (actionOut[0] as String).intern()
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        val schemeTarget = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1209680935
        val schemeChannel = (ViewConfiguration.getJumpTapTimeout() shr 16).toShort()
        val schemeMode = AndroidCharacter.getMirror('0').code - 1620409414
        val schemeAnchor = TextUtils.indexOf("", '0') - 4
        val schemeSalt = (-46 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte()
        val schemeOut = arrayOfNulls<Any>(1)
        decryptString(schemeTarget, schemeChannel, schemeMode, schemeAnchor, schemeSalt, schemeOut)
        // fromParts builds an opaque URI from the decoded scheme and this app's package name, with
        // no fragment.
        val uri = Uri.fromParts((schemeOut[0] as String).intern(), activity.packageName, null)
        // Request code 0 marks the result that reaches this activity's onActivityResult.
        target.startActivityForResult(Intent(action, uri), 0)
        // Adds 29 to the counter set by the companion init and stores the step modulo 128 back
        // into guardSeed.
        val step = guardState + 29
        guardSeed = step % 128
        if (step % 2 == 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val unused = 67 / 0
        }
        // Returns the same activity that launched the intent.
        return target
    }
}
