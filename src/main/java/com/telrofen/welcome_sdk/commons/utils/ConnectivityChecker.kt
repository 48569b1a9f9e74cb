/*
 * Reports whether the device has a connected active network. The property first calls decrypt to
 * produce a system service name, looks up that service, and treats a missing active network as not
 * connected. decrypt walks its input two characters at a time through 16 rounds per pair. Each
 * round calls a method found by reflection and kept in CipherSupport.methodCache, so the lookup
 * runs only once. A second reflected method moves the shared CipherCursor forward between pairs.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.net.ConnectivityManager
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CipherCursor
import com.telrofen.welcome_sdk.CipherSupport

import java.lang.reflect.Method

import kotlin.math.sign

class ConnectivityChecker(private val context: Context) {
    val isNetworkConnected: Boolean
        get() {
            // This one-slot array is an out-parameter: decrypt writes the service name into slot
            // 0.
            val serviceName = arrayOfNulls<Any>(1)
            decrypt("", 12 - TextUtils.getTrimmedLength(""), serviceName)
            // The result is cast to ConnectivityManager, so a service of another type, or a null
            // return, fails the cast instead of reaching activeNetworkInfo.
            val connectivityManager = context.getSystemService(
                (serviceName[0] as String).intern()
            ) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetworkInfo
            // When there is no active network the safe call yields null, which is not equal to
            // true, so the property returns false.
            return activeNetwork?.isConnected == true
        }

    companion object {
        private val nameData = byteArrayOf()
        /**
         * k1 and k3 go straight to the round method as its last argument. k0 and k2 are first
         * XORed with the long constant and narrowed to a char inside the mixing step.
         */
        private val k0 = '\uc7f1'
        private val k1 = '\u1dd0'
        private val k2 = '\u4a52'
        private val k3 = '\ub4a3'

        // Builds the name of the reflective round method from nameData.
        private fun decodeName(index: Int, size: Short, seed: Byte): String {
            val data = nameData
            // The running byte starts at 106 minus three times seed, and each later byte adds the
            // next nameData entry to it. The output is size*4+1 bytes, read as ISO-8859-1.
            var value = 106 - seed * 3
            val length = size * 4 + 1
            var offset = 3 - index * 4
            val bytes = ByteArray(length)
            var pos = 0
            // The exit check sits between the write and the next read, so the last byte is stored
            // without reading another entry. In total size*4 nameData entries are read, starting
            // at offset 4-index*4.
            while (true) {
                offset++
                val next = pos + 1
                bytes[pos] = value.toByte()
                if (next == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                pos = next
                value += data[offset]
            }
        }

        // Decodes an obfuscated string block by block and stores the first
        // `length` characters in result[0].
        private fun decrypt(encrypted: String, length: Int, result: Array<Any?>) {
            val input = encrypted.toCharArray()
            val cursor = CipherCursor()
            val output = CharArray(input.size)
            cursor.position = 0
            val block = CharArray(2)
            // The loop reads input[index+1], so it expects an even number of characters. An odd
            // count throws on the final character.
            while (cursor.position < input.size) {
                val index = cursor.position
                block[0] = input[index]
                block[1] = input[index + 1]
                // sum starts at 58224 and drops by 40503 after each round, so every one of the 16
                // rounds mixes with a different value.
                var sum = 58224
                try {
                    // Each round first updates block[1] from block[0] and then updates block[0]
                    // from the new block[1]. Both halves go through the same four-int reflected
                    // method.
                    repeat(16) {
                        val left = block[0]
                        val mixed = (left.code + sum) xor ((left.code shl 4) + (k0.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                        val shifted = left.code ushr 5
                        val cache = CipherSupport.methodCache
                        // The method is looked up by a fixed cache key, so reflection runs only
                        // while that entry is absent. The resolveClass arguments are computed from
                        // framework calls at runtime.
                        var firstRound = cache[69171044]
                        if (firstRound == null) {
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val timeout1 = ViewConfiguration.getGlobalActionKeyTimeout()
                            firstRound = (CipherSupport.resolveClass(
                                (10527 - TextUtils.getTrimmedLength("")).toChar(),
                                3158 - timeout.sign,
                                39 - timeout1.sign
                            ) as Class<*>).getMethod(
                                decodeName(0, 0, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache[69171044] = firstRound
                        }
                        block[1] = (firstRound as Method).invoke(null, block[1].code, mixed, shifted, k1.code) as Char

                        val right = block[1]
                        val mixed2 = (right.code + sum) xor ((right.code shl 4) + (k2.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                        val shifted2 = right.code ushr 5
                        // This reads the same cache key as the first half, so once the first
                        // lookup has stored a method, this branch is skipped and both halves call
                        // that one method.
                        var secondRound = cache[69171044]
                        if (secondRound == null) {
                            secondRound = (CipherSupport.resolveClass(
                                (10527 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                                KeyEvent.keyCodeFromString("") + 3157,
                                38 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            ) as Class<*>).getMethod(
                                decodeName(0, 0, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache[69171044] = secondRound
                        }
                        block[0] = (secondRound as Method).invoke(null, block[0].code, mixed2, shifted2, k3.code) as Char
                        sum -= 40503
                    }
                    // The pair is written back at the positions it was read from, so output keeps
                    // the length of input.
                    output[cursor.position] = block[0]
                    output[cursor.position + 1] = block[1]
                    val cache = CipherSupport.methodCache
                    // Nothing else in the loop changes cursor.position, so the loop ends only
                    // because this reflected call, given the cursor as both arguments, moves the
                    // position forward.
                    var advance = cache[1422982868]
                    if (advance == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        advance = (CipherSupport.resolveClass(
                            (-1 - MotionEvent.axisFromString("")).toChar(),
                            70 - packed.sign,
                            126 - AndroidCharacter.getMirror('0').code
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[1422982868] = advance
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown error in InvocationTargetException. Rethrowing
                    // the cause surfaces the underlying error rather than the wrapper.
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are kept. A length greater than output's size makes
            // this String constructor throw.
            result[0] = String(output, 0, length)
        }
    }
}
