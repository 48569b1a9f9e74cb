/*
 * Turns a deep-link URL into a DeepLinkData made of the last path segment and two query-parameter
 * values, each set to an empty string when it is absent. The two parameter names and a log prefix
 * are not written literally. decryptInto builds them at run time: it runs DecryptState.decode and
 * then rewrites each character through methods found by reflection and kept in
 * ReflectionLoader.methodCache. The init block sets the key and decode table that these steps
 * read. The counters slotA, slotB, apiIndex and valuesIndex are shared state that each call
 * changes.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecryptState
import com.telrofen.welcome_sdk.ReflectionLoader
import com.telrofen.welcome_sdk.data.DeepLinkData
import java.lang.reflect.Method
import timber.log.Timber

object DeepLinkParser {
    private var decodeOffset: Int = 0
    private var decodeTable: ByteArray? = null
    private var key: Long = 0
    private var slotA: Int = 0
    private var slotB: Int = 0
    private var apiIndex: Int = 0
    private var valuesIndex: Int = 0
    /**
     * The init block runs on first access to the object. After it, slotB is (0 + 77) % 128 = 77.
     */
    init {
        init0()
        apiIndex = 0
        valuesIndex = 1
        slotA = 0
        slotB = 1
        setKey()
        val step = slotA + 77
        slotB = step % 128
    }

    // Builds a reflected method name from the decode table
    private fun decodeString(seed: Int, startByte: Byte, lengthByte: Byte): String {
        // With all-zero arguments, length is 1 and position is 4.
        var position = startByte * 2 + 4
        val length = 1 - lengthByte * 4
        var sum = 114 - seed * 2
        val table = this.decodeTable
        val scratch = ByteArray(length)
        var index = 0
        if (table == null) {
            val start = position
            position++
            sum = length + start
        }
        // The running sum is written before any table byte is added, so the table is read only
        // when length is above 1.
        while (true) {
            scratch[index] = sum.toByte()
            index++
            if (index == length) {
                break
            }
            sum += table!![position]
            position++
        }
        // Masking with 255 maps negative bytes to the chars 128–255 instead of sign-extending
        // them.
        return String(CharArray(scratch.size) { i -> (scratch[i].toInt() and 255).toChar() })
    }
    private fun setKey() {
        this.key = -7774772975126854896L
    }
    private fun init0() {
        this.decodeTable = ByteArray(0)
        this.decodeOffset = 153
    }

    // Decrypts an obfuscated string and stores the result in out[0]
    private fun decryptInto(input: String, length: Int, out: Array<Any?>): Unit {
        val entry = apiIndex + 31
        valuesIndex = entry % 128
        if (entry % 2 == 0) {
            input.toCharArray()
            throw NullPointerException()
        }
        val chars: CharArray = input.toCharArray()
        val state = DecryptState()
        // The first four chars of the result are a prefix. The loop starts at 4, and position % 4
        // picks which prefix char is xored in. For example, position 6 uses mode[2].
        val mode = DecryptState.decode(key xor 0xfe685000cebaf12cUL.toLong(), chars, length)
        state.position = 4
        val step = valuesIndex + 39
        apiIndex = step % 128
        while (true) {
            val position = state.position
            if (position >= mode.size) {
                break
            }
            // state.index is the offset counted from the first char after the prefix.
            state.index = position - 4
            val combined = (mode[position].code xor mode[position % 4].code).toLong()
            val idx = state.index.toLong()
            try {
                val cache = ReflectionLoader.methodCache
                // Each reflected method is looked up once under a fixed cache key, and later calls
                // reuse it.
                var charMethod = cache[1991269357]
                if (charMethod == null) {
                    val loaded = ReflectionLoader.loadClass(
                        KeyEvent.normalizeMetaState(0).toChar(),
                        Color.red(0) + 1571,
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 78
                    ) as Class<*>
                    val zero: Byte = 0
                    val name = decodeString(zero.toInt(), zero, zero)
                    charMethod = loaded.getMethod(
                        name,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                    cache[1991269357] = charMethod
                }
                mode[position] = (charMethod as Method).invoke(null, combined, idx, key) as Char

                // Nothing else in the loop changes state.position, so the loop ends only if this
                // call moves it toward mode.size.
                var advanceMethod = cache[593258491]
                if (advanceMethod == null) {
                    advanceMethod = (ReflectionLoader.loadClass(
                        (-1 - TextUtils.indexOf("", '0')).toChar(),
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 3690,
                        android.os.Process.getGidForName("") + 63
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    cache[593258491] = advanceMethod
                }
                (advanceMethod as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                // Reflection wraps thrown errors, so the cause is rethrown to let callers see the
                // underlying exception.
                throw e.cause ?: e
            }
        }
        // The four-char prefix is dropped from the result.
        out[0] = String(mode, 4, mode.size - 4)
    }

    @JvmStatic
    fun parse(url: String): DeepLinkData {
        // One-element arrays act as out parameters for decryptInto.
        val logSlot = arrayOfNulls<Any>(1)
        decryptInto("", ViewConfiguration.getEdgeSlop() shr 16, logSlot)
        // The decoded prefix and the raw URL are logged at debug level.
        Timber.d(StringBuilder(27).append((logSlot[0] as String).intern()).append(url).toString())
        val uri = Uri.parse(url)

        val segments = uri.pathSegments
        var idDocumentPath = segments.lastOrNull() as String?
        if (idDocumentPath == null) {
            val step = slotB + 91
            slotA = step % 128
            idDocumentPath = ""
        }
        val sSlot = arrayOfNulls<Any>(1)
        decryptInto("", TextUtils.indexOf("", '0', 0, 0) + 1, sSlot)
        var sSummary = uri.getQueryParameter((sSlot[0] as String).intern())
        if (sSummary == null) {
            val first = slotB + 49
            slotA = first % 128
            val second = slotA + 63
            slotB = second % 128
            sSummary = ""
        }
        val sJson = arrayOfNulls<Any>(1)
        decryptInto("", ViewConfiguration.getPressedStateDuration() shr 16, sJson)
        // orEmpty turns a missing parameter into "", as the branch above does for sSummary.
        val publicJsonPayloadPlain = uri.getQueryParameter((sJson[0] as String).intern()).orEmpty()

        // The arguments are in the order path segment, summary, JSON payload.
        return DeepLinkData(idDocumentPath, sSummary, publicJsonPayloadPlain)
    }
}
