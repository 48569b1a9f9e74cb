package com.telrofen.welcome_sdk

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * Logs a Throwable through Timber at error level, using a message that is built at runtime. invoke
 * updates the counters index and stride, then calls logError, which gets the message from
 * decryptString and passes it to Timber.e together with the throwable. decryptString looks up its
 * helper methods by reflection through RuntimeClassProvider and keeps them in
 * RuntimeClassProvider.methodCache under fixed integer keys; decodeString builds the names of
 * those methods from encodedBytes. The init block runs initData and initConstants before anything
 * else, because decodeString reads encodedBytes and decryptString reads the three masks.
 */
internal object ObserveCancellationInTransactionActivity2 : Lambda<Unit>(1), (Throwable) -> Unit {
    /**
     * Byte table read by decodeString; initData sets it to an empty array.
     */
    private var encodedBytes: ByteArray? = null
    private var seedOffset = 0
    private var longMask = 0L
    private var intMask = 0
    private var charMask = '\u0000'
    /**
     * Each update to these counters is taken modulo 128, so their values stay in 0..127.
     */
    private var decodeCounterA = 0
    private var decodeCounterB = 0
    private var index = 0
    private var stride = 0

    init {
        initData()
        decodeCounterA = 0
        decodeCounterB = 1
        index = 0
        stride = 1
        initConstants()
        val stride2 = stride + 125
        index = stride2 % 128
        val parity = stride2 % 2
    }

    private fun initData() {
        encodedBytes = byteArrayOf()
        seedOffset = 30
    }

    private fun logError(error: Throwable) {
        // The counters are updated here and again after logging; the message does not depend on
        // them.
        val counter = index + 27
        stride = counter % 128
        val parity = counter % 2
        val i = ViewConfiguration.getKeyRepeatDelay() shr 16
        // The mask char is 40651 minus the key repeat delay shifted right by 16, so a delay below
        // 65536 leaves the mask at 40651.
        val c = (40651 - i).toChar()
        val deadChar = KeyEvent.getDeadChar(0, 0)
        val out = arrayOfNulls<Any>(1)
        // The four-char table, the mask and the dead-char offset go into decryptString, which
        // stores the resulting String in out[0].
        decryptString("\u0000\u0000\u0000\u0000", c, "", "", deadChar, out)
        // The throwable is passed as the first argument, so Timber logs its stack trace along with
        // the message.
        Timber.e(error, (out[0] as String).intern())
        val counter2 = stride + 97
        index = counter2 % 128
        if (counter2 % 2 != 0) {
            val unreachable = 92 / 0
        }
    }

    private fun initConstants() {
        // decryptString mixes these three values into every output char, each after an XOR with
        // the same 64-bit constant.
        longMask = 891000613457927246L
        intMask = 1406180430
        charMask = '\u9b02'
    }

    // Builds a method name from the encoded byte table; each byte is taken as one Latin-1 character.
    private fun decodeString(count: Int, offset: Byte, base: Short): String {
        val data = encodedBytes
        // Output length is count * 3 + 1; with count 0 that is one byte, and the loop returns
        // before it reads the table.
        val length = count * 3 + 1
        var position = offset + 4
        // The first output byte is 120 - base; for example, base 1 gives 119.
        var value = 120 - base
        val bytes = ByteArray(length)
        var written: Int
        if (data == null) {
            written = 0
            value = -length + position
        } else {
            written = 0
        }
        while (true) {
            val next = written + 1
            bytes[written] = value.toByte()
            position++
            if (next == length) {
                return String(bytes, Charsets.ISO_8859_1)
            }
            // Each later byte is the running value minus the next table byte, reading from index
            // offset + 5 onward.
            val b = data!![position]
            written = next
            value = -b + value
        }
    }

    // Decrypts dataText with the key and table using reflectively resolved helper methods; result goes to out[0].
    private fun decryptString(tableText: String?, mask: Char, dataText: String?, keyText: String?, offset: Int, out: Array<Any?>) {
        val counter = decodeCounterB + 59
        decodeCounterA = counter % 128
        if (counter % 2 != 0) {
            val unreachable = 47 / 0
        }
        val keyChars = keyText?.toCharArray()
        val dataChars: CharArray?
        if (dataText != null) {
            dataChars = dataText.toCharArray()
            val counter2 = decodeCounterB + 75
            decodeCounterA = counter2 % 128
            val parity = counter2 % 2
        } else {
            dataChars = null
        }
        val tableChars = tableText?.toCharArray()
        val state = CipherState()
        // The key needs at least four chars, because key[position % 4] is read below, and the
        // table needs at least three; the masking below changes only these copies.
        val keySize = keyChars!!.size
        val key = CharArray(keySize)
        val tableSize = tableChars!!.size
        val table = CharArray(tableSize)
        System.arraycopy(keyChars, 0, key, 0, keySize)
        System.arraycopy(tableChars, 0, table, 0, tableSize)
        // The first key char is XORed with the mask, and the third table char is raised by the
        // offset.
        key[0] = (key[0].code xor mask.code).toChar()
        table[2] = (table[2].code + offset).toChar()
        val dataSize = dataChars!!.size
        val result = CharArray(dataSize)
        // state.position drives the loop, and each pass writes the output char at that position.
        state.position = 0
        while (state.position < dataSize) {
            val cache = RuntimeClassProvider.methodCache
            val first: Int
            val second: Int
            try {
                // The method is looked up in the shared cache by a fixed key; only on a miss is it
                // resolved through resolveClass and getMethod and then stored. Each helper below
                // follows the same pattern.
                var method = cache[-1905834742]
                if (method == null) {
                    val cls = RuntimeClassProvider.resolveClass((TextUtils.indexOf("", '0') + 1).toChar(),
                            Color.argb(0, 0, 0, 0) + 869,
                            79 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)) as Class<*>
                    val b1: Byte = 0
                    val b2 = (b1 - 1).toByte()
                    method = cls.getMethod(decodeString(b1.toInt(), b2, (-b2).toByte().toShort()), Any::class.java)
                    cache[-1905834742] = method
                }
                // The first and second indices both come from the helpers using state; first
                // indexes table, and second indexes both key and table, so they must fall within
                // those arrays.
                first = (method as Method).invoke(null, state) as Int
                var method2 = cache[1808040764]
                if (method2 == null) {
                    val c1 = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                    val i2 = 2043 - TextUtils.indexOf("", "", 0)
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val cls = RuntimeClassProvider.resolveClass(c1, i2,
                            32 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)) as Class<*>
                    val b1: Byte = 0
                    val b2 = (b1 - 1).toByte()
                    method2 = cls.getMethod(decodeString(b1.toInt(), b2, (b2 + 4).toByte().toShort()), Any::class.java)
                    cache[1808040764] = method2
                }
                second = (method2 as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                // Reflection wraps errors from the called method, so rethrowing the cause reports
                // the helper's own exception.
                throw e.cause ?: e
            }
            // The key char is chosen by cycling through the first four chars and is scaled by
            // 32718.
            val scaled = key[state.position % 4].code * 32718
            val tableChar = table[first]
            try {
                val args = arrayOfNulls<Any>(3)
                args[2] = tableChar.code
                args[1] = scaled
                args[0] = state
                var method = cache[1278871097]
                if (method == null) {
                    val c2 = KeyEvent.keyCodeFromString("").toChar()
                    val length3 = PointF.length(0.0f, 0.0f)
                    val cls = RuntimeClassProvider.resolveClass(c2,
                            1812 - (if (length3 > 0.0f) 1 else if (length3 == 0.0f) 0 else -1),
                            TextUtils.indexOf("", '0', 0, 0) + 35) as Class<*>
                    val b1: Byte = 0
                    val b2 = (b1 - 1).toByte()
                    val name = decodeString(b1.toInt(), b2, (b2 + 1).toByte().toShort())
                    val types = arrayOfNulls<Class<*>>(3)
                    types[0] = Any::class.java
                    types[1] = Int::class.javaPrimitiveType
                    types[2] = types[1]
                    method = cls.getMethod(name, *types)
                    cache[1278871097] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val scaled2 = key[second].code * 32718
            val tableChar2 = table[first]
            val charValue: Char
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = tableChar2.code
                args[0] = scaled2
                var method = cache[-1206062489]
                if (method == null) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val maxVolume = AudioTrack.getMaxVolume()
                    val cls = RuntimeClassProvider.resolveClass(((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 70,
                            78 - KeyEvent.keyCodeFromString("")) as Class<*>
                    val types = arrayOfNulls<Class<*>>(2)
                    types[0] = Int::class.javaPrimitiveType
                    types[1] = types[0]
                    method = cls.getMethod("", *types)
                    cache[-1206062489] = method
                }
                // The returned char replaces table[second], and key[second] then takes
                // state.currentChar, so both arrays change as each char is produced.
                charValue = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            table[second] = charValue
            key[second] = state.currentChar
            val c3 = key[second]
            val pos = state.position
            // The output char is the updated key char XOR the data char XOR the three masks, each
            // unmasked by the shared constant. The int and char masks are narrowed before being
            // widened back, so only their low 32 and 16 bits take part, and the final toChar keeps
            // the low 16 bits.
            result[pos] = (c3.code.toLong() xor dataChars[pos].code.toLong() xor (longMask xor 0xc5d785653d09c4eL)
                    xor (intMask.toLong() xor 0xc5d785653d09c4eL).toInt().toLong()
                    xor (charMask.code.toLong() xor 0xc5d785653d09c4eL).toInt().toChar().code.toLong()).toInt().toChar()
            state.position = pos + 1
        }
        // The result string has the same length as dataText.
        out[0] = String(result)
    }

    override fun invoke(otpStatus: Throwable) {
        // This is the Throwable handler entry point; the counters are updated around the call to
        // logError.
        val stride2 = stride + 23
        index = stride2 % 128
        val parity = stride2 % 2
        logError(otpStatus)
        val stride3 = index + 25
        stride = stride3 % 128
        if (stride3 % 2 == 0) {
            throw NullPointerException()
        }
    }

}
