/*
 * Fetches the unsigned documents for a request id, maps the response, logs it through Timber, and
 * emits one NetworkCallState to the collector. The log message text is built at runtime by
 * decryptString, which passes each character through static methods loaded reflectively and cached
 * in ReflectiveLookup.methodCache. The names of those methods come from decodeString, which reads
 * stringTable. The top-level counters guardSlotA, guardSlotB and recognitionThreshold are
 * rewritten with modulo-128 arithmetic on every call and are shared by all callers.
 */
package com.telrofen.welcome_sdk.data.remote

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecryptState
import com.telrofen.welcome_sdk.ReflectiveLookup
import com.telrofen.welcome_sdk.data.remote.api.NetworkService
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

private var buildSeed: Int = 375702730
private var guardSlotA: Int = 0
private var guardSlotB: Int = 1
private val keyOffset: Int = 58
private var recognitionThreshold: Int = 1
private var spoofThreshold: Int = 0
private var stringTable: ByteArray = byteArrayOf()

// Builds a short string from the byte table, each byte derived from the previous one.
private fun decodeString(s: Short, b1: Byte, s1: Short): String {
    // The first output byte is s1 * 2 + 109 and the length is 1 - s * 2. Each later byte is the
    // previous byte minus the next table entry, read from index b1 * 4 + 4 onward.
    var i = s1 * 2 + 109
    val bs = stringTable
    val i1 = 1 - s * 2
    var i2 = b1 * 4 + 4
    val bs1 = ByteArray(i1)
    var i4 = 1
    bs1[0] = i.toByte()
    // When s is 0 the length is 1, so the loop is skipped and no table bytes are read, as in both
    // calls below.
    if (i4 != i1) {
        var i3 = bs[i2].toInt()
        while (true) {
            i2++
            val i6 = i4
            i += -i3
            i4 = i6 + 1
            bs1[i6] = i.toByte()
            if (i4 == i1) {
                break
            }
            i3 = bs[i2].toInt()
        }
    }
    // Each byte maps to the char with the same low byte and a zero high byte.
    return String(bs1, Charsets.ISO_8859_1)
}

// Decodes an obfuscated string into out[0]; characters are transformed through reflectively loaded helpers
// that also advance state.index.
private fun decryptString(
    z: Boolean,
    i: Int,
    string: String?,
    startIndex: Int,
    offset: Int,
    out: Array<Any?>,
) {
    // x - 128 * (x / 128) is x mod 128 for non-negative x, so these slots stay in 0..127 while
    // they start non-negative.
    guardSlotB = guardSlotA + 31 - 128 * ((guardSlotA + 31) / 128)
    val cs = string?.toCharArray()
    val state = DecryptState()
    var cs1 = CharArray(i)
    state.index = 0
    while (state.index < i) {
        guardSlotA = guardSlotB + 39 - 128 * ((guardSlotB + 39) / 128)
        val index = state.index
        // A null string fails here with a NullPointerException as soon as i is greater than 0.
        state.current = cs!![index]
        // Adds startIndex to the character code, and toChar wraps the sum to 16 bits.
        val c = (startIndex + state.current.code).toChar()
        cs1[index] = c
        val charValue: Char
        try {
            // The class and Method are resolved only on the first call, then reused from the cache
            // under this fixed key.
            var o = ReflectiveLookup.methodCache[534455569]
            if (o == null) {
                val minVolume = AudioTrack.getMinVolume()
                val cls = ReflectiveLookup.loadClass(
                    ((ViewConfiguration.getScrollBarSize() shr 8) + 15948).toChar(),
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1921,
                    78 - TextUtils.getTrimmedLength(""),
                ) as Class<*>
                o = cls.getMethod(decodeString(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ReflectiveLookup.methodCache[534455569] = o
            }
            // A static call taking the shifted code and buildSeed, whose returned char replaces
            // the shifted one.
            charValue = (o as Method).invoke(null, c.code, buildSeed) as Char
        } catch (e: Throwable) {
            // Rethrows the underlying cause, so the caller sees the target method's own exception
            // rather than the reflection wrapper.
            throw e.cause ?: e
        }
        cs1[index] = charValue
        try {
            // This loop has no increment of its own and ends only through the call below changing
            // state.index.
            var o = ReflectiveLookup.methodCache[707133035]
            if (o == null) {
                val cls = ReflectiveLookup.loadClass(
                    ((ViewConfiguration.getWindowTouchSlop() shr 8) + 57791).toChar(),
                    Drawable.resolveOpacity(0, 0) + 2454,
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 91,
                ) as Class<*>
                o = cls.getMethod(decodeString(0, 0, 1), Any::class.java, Any::class.java)
                ReflectiveLookup.methodCache[707133035] = o
            }
            (o as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Rotates left by offset. For example, i = 5 and offset = 2 turn abcde into cdeab. An offset
    // larger than i makes arraycopy throw.
    if (offset > 0) {
        state.shift = offset
        val cs2 = CharArray(i)
        System.arraycopy(cs1, 0, cs2, 0, i)
        val i6 = state.shift
        System.arraycopy(cs2, 0, cs1, i - i6, i6)
        val i7 = state.shift
        System.arraycopy(cs2, i7, cs1, 0, i - i7)
    }
    // Writes the characters in reverse order into cs2, again relying on the reflective call to
    // step state.index.
    if (z) {
        val cs2 = CharArray(i)
        state.index = 0
        while (state.index < i) {
            guardSlotB = guardSlotA + 11 - 128 * ((guardSlotA + 11) / 128)
            cs2[state.index] = cs1[i - state.index - 1]
            try {
                var o = ReflectiveLookup.methodCache[707133035]
                if (o == null) {
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val cls = ReflectiveLookup.loadClass(
                        (57792 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
                        2454 - KeyEvent.keyCodeFromString(""),
                        (Process.myTid() shr 22) + 91,
                    ) as Class<*>
                    o = cls.getMethod(decodeString(0, 0, 1), Any::class.java, Any::class.java)
                    ReflectiveLookup.methodCache[707133035] = o
                }
                (o as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            guardSlotA = guardSlotB + 51 - 128 * ((guardSlotB + 51) / 128)
        }
        guardSlotB = guardSlotA + 119 - 128 * ((guardSlotA + 119) / 128)
        cs1 = cs2
    }
    out[0] = String(cs1)
}

/**
 * Emits exactly one state when the guard below passes: Success with the mapped body, or Error
 * wrapping any Exception raised while fetching, mapping or logging.
 */
internal suspend fun FlowCollector<NetworkCallState<ResponseDocuments>>.emitUnsignedDocuments(
    mapper: ResponseMapper,
    requestId: String,
) {
    // With spoofThreshold at 0, i is 65, which is odd, so the throw is skipped and
    // recognitionThreshold becomes 65. The throw sits outside the try, so it would reach the
    // collector rather than an Error state.
    val i = spoofThreshold + 65
    recognitionThreshold = i - 128 * (i / 128)
    if (i % 2 == 0) {
        throw NullPointerException()
    }
    val state: NetworkCallState<ResponseDocuments> = try {
        val service: NetworkService? = CoroutinesRemoteDataSource.getNetworkService()
        // A missing service is thrown inside the try, so it ends up as an Error state.
        if (service == null) {
            val i1 = spoofThreshold + 13
            recognitionThreshold = i1 - 128 * (i1 / 128)
            throw UninitializedPropertyAccessException("lateinit property  has not been initialized")
        }
        val response = service.getUnsignedDocuments(requestId)
        val mapped = mapper.map<ResponseDocuments>(response)
        val args = arrayOf<Any?>(mapped)
        val `out` = arrayOfNulls<Any>(1)
        // Produces the log format string in out[0], with the mapped response as its only argument.
        decryptString(
            false,
            19 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            "",
            174 - TextUtils.lastIndexOf("", '0', 0, 0),
            TextUtils.lastIndexOf("", '0', 0) + 10,
            `out`,
        )
        Timber.d((`out`[0] as String).intern(), *args)
        NetworkCallState.Success(mapped)
    } catch (e: Exception) {
        Timber.e(e)
        NetworkCallState.Error(e)
    }
    // Emitting outside the try keeps a failure in the downstream collector from being turned into
    // an Error state.
    emit(state)
}
