/*
 * Writes a debug log line when an event send succeeds. invoke receives the ResponseSuccess and
 * calls logResponse, which puts two decoded text fragments around the event and its isSuccess flag
 * and logs the result through Timber. decodeTokens produces each fragment with a 16-round
 * Feistel-style block loop. Its key schedule comes from the companion's keys array after every
 * entry is passed through a reflected method. All reflected methods are looked up once, named by
 * decodeName from the companion's encodedData, and reused from ClassRegistry.methodCache. The
 * companion's counters and tables are plain statics shared by every instance.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Color
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.ClassRegistry
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * Callback that takes a ResponseSuccess and holds the Event whose send it reports; the decoding
 * state lives in the companion, not in the instance.
 */
internal class SendEventUsingCustomToken1(
    private val event: Event
) : Lambda<Unit>(1), Function1<ResponseSuccess, Unit> {
    /**
     * These fields are plain statics with no synchronization, so concurrent callbacks read and
     * write the same counters.
     */
    companion object {
        private var callIndex = 1
        private var lastIndex = 0
        /**
         * Key schedule source for decodeTokens; if it is null, decodeTokens fails at source!!
         * before any decoding.
         */
        private var keys: IntArray? = intArrayOf()
        private var encodedSeed: Int = 0
        private var encodedData: ByteArray? = null
        private var stateA: Int = 0
        private var stateB: Int = 1
        init {
            // Fills encodedData when the class loads, so decodeName always has its table before
            // the first callback runs.
            changeMatrixToAlpha()
        }

        @JvmStatic
        private fun changeMatrixToAlpha() {
            encodedData = byteArrayOf(
            )
            encodedSeed = 186
        }
    }

    // Rebuilds a reflected method name from the encoded byte table.
    private fun decodeName(intValues: Int, bytes: Int, intValues2: Byte): String {
        val byteArray = encodedData
        // Each output byte is the previous byte plus the next table entry; reading starts at
        // bytes*4+4 and the result holds intValues2*4+1 bytes, so bytes=1, intValues2=1 reads
        // table[8..11] to build 5 bytes.
        var current = 73 - intValues
        var offset = bytes * 4 + 4
        val targetArray = ByteArray((intValues2.toInt() * 4) + 1)
        var position = 0
        if (byteArray == null) {
            current = targetArray.size + offset
            offset++
        }
        while (true) {
            targetArray[position++] = current.toByte()
            // The check comes before the table read, so a one-byte result (intValues2 = 0) never
            // touches the table.
            if (position == targetArray.size) {
                break
            }
            current += byteArray!![offset++]
        }
        // ISO_8859_1 maps every byte value to exactly one char, so any byte sequence converts
        // without replacement characters.
        return String(targetArray, Charsets.ISO_8859_1)
    }

    private fun logResponse(success: ResponseSuccess) {
        val event = this.event
        val isSuccess = success.isSuccess
        val builder = StringBuilder(36)
        val prefix = arrayOfNulls<Any?>(1)
        // decodeTokens returns its text through the one-element array; the fragment is interned
        // before it is appended.
        decodeTokens(intArrayOf(), 8 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), prefix)
        builder.append((prefix[0] as String).intern()).append(event)
        val minVolume = AudioTrack.getMinVolume()
        val suffix = arrayOfNulls<Any?>(1)
        decodeTokens(intArrayOf(), (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 7, suffix)
        Timber.d(builder.append((suffix[0] as String).intern()).append(isSuccess).toString())
        // stateB starts odd, and stateA is always set to stateB plus an odd number mod 128, so
        // stateA is even and next is odd; e.g. stateB=1 gives stateA=46 and next=105, and this
        // branch is not taken.
        val next = stateA + 59
        stateB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Decodes packed int pairs into text with a key schedule resolved at runtime.
    private fun decodeTokens(data: IntArray, length: Int, tokens: Array<Any?>) {
        val innerSecretKey = BlockCipherState()
        val chars = CharArray(4)
        val output = CharArray(data.size * 2)
        // Every key is first mapped through a reflected Int-taking method; the Method is found
        // once under a fixed cache key and reused on later calls.
        var source = keys
        if (source != null) {
            val mapped = IntArray(source.size)
            for (index in source.indices) {
                val key = source[index]
                mapped[index] = try {
                    val cache = ClassRegistry.methodCache
                    var method = cache[474898287]
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        // On a cache miss the class comes from ClassRegistry.loadClass and the
                        // method name from decodeName.
                        method = (ClassRegistry.loadClass(
                            (1 - elapsedCpuTime.compareTo(0L)).toChar(),
                            1320 - (KeyEvent.getMaxKeyCode() shr 16),
                            packedPosition.compareTo(0L) + 76
                        ) as Class<*>).getMethod(decodeName(7, 0, 0), Int::class.java)
                        cache[474898287] = method
                    }
                    (method as Method).invoke(null, key) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so rethrowing the
                    // cause surfaces the original exception.
                    throw e.cause ?: e
                }
            }
            source = mapped
        }
        // The length of the mapped schedule sets how many entries are copied into subKeys.
        val keyCount = source!!.size
        val subKeys = IntArray(keyCount)
        // The keys are mapped a second time and copied into subKeys, so the rounds below work on
        // their own copy and never write back into keys.
        var mappedKeys = keys
        if (mappedKeys != null) {
            val mapped = IntArray(mappedKeys.size)
            for (index in mappedKeys.indices) {
                // lastIndex is only read here, so callIndex keeps being set to the same value on
                // every pass.
                val counter = lastIndex + 33
                callIndex = counter % 128
                val key = mappedKeys[index]
                mapped[index] = try {
                    val cache = ClassRegistry.methodCache
                    var method = cache[474898287]
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = (ClassRegistry.loadClass(
                            View.getDefaultSize(0, 0).toChar(),
                            1320 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 75
                        ) as Class<*>).getMethod(decodeName(7, 0, 0), Int::class.java)
                        cache[474898287] = method
                    }
                    (method as Method).invoke(null, key) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            mappedKeys = mapped
        }
        System.arraycopy(mappedKeys, 0, subKeys, 0, keyCount)
        innerSecretKey.index = 0
        // Processes data two ints at a time; each pair is one 64-bit block.
        while (innerSecretKey.index < data.size) {
            val i3 = innerSecretKey.index
            // Each int is split into high and low 16-bit chars and then rebuilt, so left ends up
            // equal to data[i3]; e.g. 0x00410042 gives chars 0x0041 and 0x0042 and then left =
            // 0x00410042.
            chars[0] = (data[i3] shr 16).toChar()
            chars[1] = data[i3].toChar()
            chars[2] = (data[i3 + 1] shr 16).toChar()
            chars[3] = data[i3 + 1].toChar()
            innerSecretKey.left = (chars[0].code shl 16) + chars[1].code
            innerSecretKey.right = (chars[2].code shl 16) + chars[3].code
            // transformKeys runs on the schedule before and after each block.
            BlockCipherState.transformKeys(subKeys)
            var i4 = 0
            while (i4 < 16) {
                val counter = lastIndex + 101
                callIndex = counter % 128
                // lastIndex stays 0, so counter is 101 and odd; the else branch runs every time,
                // stepping i4 by one for 16 rounds over subKeys[0..15].
                if (counter % 2 == 0) {
                    innerSecretKey.left = innerSecretKey.left xor subKeys[i4]
                    val mixed = BlockCipherState.mix(innerSecretKey.left)
                    // The round value comes from a reflected four-argument method given the cipher
                    // state and the mixed left half.
                    val roundValue = try {
                        val cache = ClassRegistry.methodCache
                        var method = cache[-1013640750]
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = (ClassRegistry.loadClass(
                                (35607 - TextUtils.indexOf("", "")).toChar(),
                                3064 - Color.green(0),
                                46 - globalActionKeyTimeout.compareTo(0L)
                            ) as Class<*>).getMethod(
                                decodeName(5, 0, 0), Any::class.java, Int::class.java,
                                Any::class.java, Any::class.java
                            )
                            cache[-1013640750] = method
                        }
                        (method as Method).invoke(null, innerSecretKey, mixed, innerSecretKey, innerSecretKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Feistel swap: the old right half becomes left and the round output becomes
                    // the new right.
                    innerSecretKey.left = innerSecretKey.right
                    innerSecretKey.right = roundValue
                    i4 += 4
                } else {
                    innerSecretKey.left = innerSecretKey.left xor subKeys[i4]
                    val mixed = BlockCipherState.mix(innerSecretKey.left)
                    val roundValue = try {
                        val cache = ClassRegistry.methodCache
                        var method = cache[-1013640750]
                        if (method == null) {
                            method = (ClassRegistry.loadClass(
                                (35655 - AndroidCharacter.getMirror('0').code).toChar(),
                                TextUtils.lastIndexOf("", '0') + 3065,
                                45 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                            ) as Class<*>).getMethod(
                                decodeName(5, 0, 0), Any::class.java, Int::class.java,
                                Any::class.java, Any::class.java
                            )
                            cache[-1013640750] = method
                        }
                        (method as Method).invoke(null, innerSecretKey, mixed, innerSecretKey, innerSecretKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    innerSecretKey.left = innerSecretKey.right
                    innerSecretKey.right = roundValue
                    i4++
                }
            }
            val left = innerSecretKey.left
            val right = innerSecretKey.right
            // Final step uses subKeys[16] and subKeys[17] and swaps the halves back, so the
            // schedule needs at least 18 entries.
            val newRight = left xor subKeys[16]
            innerSecretKey.right = newRight
            val newLeft = right xor subKeys[17]
            innerSecretKey.left = newLeft
            chars[0] = (newLeft ushr 16).toChar()
            chars[1] = newLeft.toChar()
            chars[2] = (newRight ushr 16).toChar()
            chars[3] = newRight.toChar()
            BlockCipherState.transformKeys(subKeys)
            val position = innerSecretKey.index
            // Each block writes four chars starting at index*2; for example, the block at index 2
            // fills output[4..7].
            output[position * 2] = chars[0]
            output[position * 2 + 1] = chars[1]
            output[position * 2 + 2] = chars[2]
            output[position * 2 + 3] = chars[3]
            // The loop body never changes innerSecretKey.index itself; index changes only through
            // this reflected call, which receives the state object.
            try {
                val cache = ClassRegistry.methodCache
                var method = cache[-278293577]
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    method = (ClassRegistry.loadClass(
                        (6017 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                        (android.os.Process.myPid() shr 22) + 1396,
                        99 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                    ) as Class<*>).getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                    cache[-278293577] = method
                }
                (method as Method).invoke(null, innerSecretKey, innerSecretKey)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length chars of the decoded output become the returned text.
        tokens[0] = String(output, 0, length)
    }

    override fun invoke(p1: ResponseSuccess) {
        // Updates the shared counters around the log call; as in logResponse, second is always
        // even, so the branch below is not taken.
        val first = stateB + 45
        stateA = first % 128
        logResponse(p1)
        val second = stateB + 123
        stateA = second % 128
        if (second % 2 != 0) {
            val result = 42 / 0
        }
    }
}
