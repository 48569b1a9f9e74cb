/*
 * Encrypts a symmetric key and a payload under an RSA public key into an EncryptedExchange, turns
 * an exchange into a JSON object of two hex strings, and supplies random bytes and a generated
 * SecretKey. decodeChars and decodeTable build algorithm names and JSON keys at runtime from
 * charTable and alphabet. Their per-character helpers are found by reflection through
 * ReflectionCache and cached in its methodCache, and decodeName builds some of those helper names
 * from tableBytes. The counters stateA, stateB, counterA and counterB are shared module-level
 * state, stepped modulo 128 as functions run, and their parity picks branches, so a result can
 * depend on earlier calls.
 */
@file:JvmName("EncryptedExchangeKt")

package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.DecodeIndex
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.extensions.toHexString

import java.lang.reflect.Method
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.MGF1ParameterSpec

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

import org.json.JSONObject

/**
 * Bytes that decodeName adds up one per output byte after the first; the table is read only when a
 * name longer than one byte is requested.
 */
private var tableBytes: ByteArray? = byteArrayOf()
private var seed: Int = 122
/**
 * counterA and counterB are stepped by decodeChars and decodeTable: each step adds a constant to
 * one and stores the sum modulo 128 in the other, which keeps both in 0..127.
 */
private var counterA: Int = 0
private var counterB: Int = 1
/**
 * stateA and stateB are stepped the same way by the public functions, and the parity of each step
 * chooses sizes and branches.
 */
private var stateA: Int = 0
private var stateB: Int = 1
/**
 * Source characters for decodeChars, indexed from the offset the caller passes.
 */
private var charTable: CharArray = charArrayOf()
/**
 * Passed unchanged as the third argument of the reflected mixing step in decodeChars, alongside
 * the character position and the caller's key.
 */
private var mixKey: Long = 5343295652507381605L
/**
 * decodeTable first maps this table character by character through a reflected helper, then
 * indexes the mapped copy with shifted input values.
 */
private var alphabet: CharArray = charArrayOf()
/**
 * Argument of the reflected helper whose Int result decodeTable subtracts from every output
 * character.
 */
private var magic: Int = -1633322756
/**
 * Together with forwardOrder, picks decodeTable's input: forwardOrder true reads the encoded
 * bytes; otherwise reverseOrder true reads the text chars and false reads the indices array.
 */
private var reverseOrder: Boolean = true
private var forwardOrder: Boolean = true

// Builds a method name from tableBytes; the bytes are widened like the String(byte[], 0) constructor.
private fun decodeName(count: Byte, start: Byte, base: Byte): String {
    // The index is incremented before each table read, so the first byte added comes from
    // tableBytes[start + 5].
    var index = start + 4
    // The output has count * 2 + 1 bytes; with count 0 the loop returns right after writing the
    // starting value, and the table is never indexed.
    val last = count * 2
    var value = 104 - base * 2
    val table = tableBytes
    val result = ByteArray(last + 1)
    var position = 0
    // Without a table, the starting value is offset by the index instead.
    if (table == null) {
        value = index + value
    }
    while (true) {
        index++
        result[position] = value.toByte()
        if (position == last) {
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
        // Each later byte is the running sum of the previous byte and the next table entry,
        // truncated to 8 bits when stored.
        position++
        value = table!![index] + value
    }
}

/**
 * Builds two entries. The first maps a 12-character key from decodeChars to the hex of the byte
 * array that EncryptedExchange.readFirst returns for this instance. The second maps an
 * 11-character key to the hex of component2().
 */
fun EncryptedExchange.exchangeToJson(): JSONObject {
    val jsonObject = JSONObject()
    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    // elapsedRealtimeNanos is positive once the device has booted, so compareTo yields 1 and the
    // key length is 12.
    val keyLength = elapsedRealtimeNanos.compareTo(0L) + 11
    val keyChar = (-16712100 - Color.rgb(0, 0, 0)).toChar()
    val keyOffset = TextUtils.indexOf("", "", 0, 0)
    val keyName = arrayOfNulls<Any>(1)
    decodeChars(keyLength, keyChar, keyOffset, keyName)
    // readFirst gets the receiver wrapped in an array, a pair of opposite integers and the
    // identity hash; a result that is not a ByteArray makes the cast throw ClassCastException.
    jsonObject.put((keyName[0] as String).intern(),
        (EncryptedExchange.readFirst(arrayOf<Any?>(this), 1388030936, -1388030936,
            System.identityHashCode(this)) as ByteArray).toHexString())
    // lastIndexOf on an empty string finds nothing and returns -1, giving a length of 11.
    val dataLength = 10 - TextUtils.lastIndexOf("", '0', 0, 0)
    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
    val dataChar = (packedPositionForGroup.compareTo(0L) + 40744).toChar()
    // Thread ids stay below 1 shl 22, so the shift yields 0 and the offset is 12.
    val dataOffset = 12 - (Process.myTid() shr 22)
    val dataName = arrayOfNulls<Any>(1)
    decodeChars(dataLength, dataChar, dataOffset, dataName)
    jsonObject.put((dataName[0] as String).intern(), this.component2().toHexString())
    // Only stateB changes here; stateA is read and left as it is.
    val next = stateA + 85
    stateB = next % 128
    return jsonObject
}

fun secureRandomBytes(): ByteArray {
    val check = stateA + 27
    stateB = check % 128
    // The size follows stateA's parity: with stateA at 0 the check is 27, which is odd, so 16
    // bytes are drawn; an even check would request 73.
    val bytes = secureRandomBytes(if (check % 2 == 0) 73 else 16)
    // Reads stateB as updated inside the sized overload, not the value this function stored just
    // before the call.
    val next = stateB + 47
    stateA = next % 128
    return bytes
}

// Decodes a string from charTable into out[0]; the per-char steps are resolved by reflection.
private fun decodeChars(length: Int, key: Char, offset: Int, out: Array<Any?>) {
    // The same DecodeIndex is passed to the reflected advance step, the only thing that moves
    // state.index in either loop, so each loop ends only if that call increments it.
    val state = DecodeIndex()
    val decoded = LongArray(length)
    state.index = 0
    while (state.index < length) {
        val position = state.index
        val check = counterB + 105
        counterA = check % 128
        // The parity of the freshly stepped counter picks the branch: the odd branch reads
        // charTable at offset shl position and the even one at offset + position, so for offset 2
        // and position 3 they read index 16 versus 5.
        if (check % 2 != 0) {
            val source = charTable[offset shl position]
            val sourceValue = try {
                val args = arrayOf<Any?>(source.code)
                val cache = ReflectionCache.methodCache
                // Each helper is resolved once per cache key, and both branches use the same key,
                // so whichever branch runs first fills the entry for the other.
                var method = cache[-466585273]
                if (method == null) {
                    method = (ReflectionCache.loadClass(KeyEvent.keyCodeFromString("").toChar(),
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 369,
                        74 - MotionEvent.axisFromString("")) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    cache[-466585273] = method
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                // Method.invoke wraps any exception from the helper in InvocationTargetException;
                // rethrowing the cause surfaces the helper's own exception, while lookup errors,
                // which carry no cause, are rethrown as they are.
                throw e.cause ?: e
            }
            val mixed = try {
                // The mixing step gets the converted source value, the position, mixKey and the
                // key's char code, and its Long result is stored at that position.
                val args = arrayOf<Any?>(sourceValue, state.index.toLong(), mixKey, key.code)
                val cache = ReflectionCache.methodCache
                var method = cache[1534712855]
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val mixClass = ReflectionCache.loadClass((1 - maxVolume.compareTo(0.0f)).toChar(),
                        quartSecDegrees.compareTo(0.0) + 595,
                        73 - KeyEvent.getModifierMetaStateMask().toByte()) as Class<*>
                    val longType = Long::class.javaPrimitiveType
                    method = mixClass.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                    cache[1534712855] = method
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decoded[position] = mixed
            try {
                val args = arrayOf<Any?>(state, state)
                val cache = ReflectionCache.methodCache
                var method = cache[-1192969669]
                if (method == null) {
                    val classKey = (52108 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val advanceClass = ReflectionCache.loadClass(classKey,
                        complexToFloat.compareTo(0.0f) + 3419,
                        globalActionKeyTimeout.compareTo(0L) + 51) as Class<*>
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    // decodeName with count 0 yields a one-character method name; the method
                    // looked up takes two Object parameters.
                    method = advanceClass.getMethod(decodeName(zero, minusOne, (minusOne + 4).toByte()),
                        Any::class.java, Any::class.java)
                    cache[-1192969669] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        } else {
            val source = charTable[offset + position]
            val sourceValue = try {
                val args = arrayOf<Any?>(source.code)
                val cache = ReflectionCache.methodCache
                var method = cache[-466585273]
                if (method == null) {
                    method = (ReflectionCache.loadClass(Color.green(0).toChar(),
                        369 - TextUtils.getOffsetBefore("", 0),
                        75 - ExpandableListView.getPackedPositionType(0L)) as Class<*>)
                        .getMethod("", Int::class.javaPrimitiveType)
                    cache[-466585273] = method
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val mixed = try {
                val args = arrayOf<Any?>(sourceValue, state.index.toLong(), mixKey, key.code)
                val cache = ReflectionCache.methodCache
                var method = cache[1534712855]
                if (method == null) {
                    val classKey = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                    val classId = 595 - Color.green(0)
                    val length = PointF.length(0.0f, 0.0f)
                    val mixClass = ReflectionCache.loadClass(classKey, classId,
                        length.compareTo(0.0f) + 74) as Class<*>
                    val longType = Long::class.javaPrimitiveType
                    method = mixClass.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                    cache[1534712855] = method
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decoded[position] = mixed
            try {
                val args = arrayOf<Any?>(state, state)
                val cache = ReflectionCache.methodCache
                var method = cache[-1192969669]
                if (method == null) {
                    val classKey = (Color.green(0) + 52109).toChar()
                    val classId = 3419 - KeyEvent.normalizeMetaState(0)
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val advanceClass = ReflectionCache.loadClass(classKey, classId,
                        53 - uptimeMillis.compareTo(0L)) as Class<*>
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    method = advanceClass.getMethod(decodeName(zero, minusOne, (minusOne + 4).toByte()),
                        Any::class.java, Any::class.java)
                    cache[-1192969669] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }
    // The second pass keeps the low 16 bits of each Long: 65601 becomes Int 65601 and then char
    // 65, since 65601 - 65536 = 65.
    val chars = CharArray(length)
    state.index = 0
    while (state.index < length) {
        val current = state.index
        chars[current] = decoded[current].toInt().toChar()
        try {
            val args = arrayOf<Any?>(state, state)
            val cache = ReflectionCache.methodCache
            var method = cache[-1192969669]
            if (method == null) {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val advanceClass = ReflectionCache.loadClass((globalActionKeyTimeout.compareTo(0L) + 52108).toChar(),
                    3418 - MotionEvent.axisFromString(""), 52 - View.MeasureSpec.getMode(0)) as Class<*>
                val zero: Byte = 0
                val minusOne = (zero - 1).toByte()
                method = advanceClass.getMethod(decodeName(zero, minusOne, (minusOne + 4).toByte()),
                    Any::class.java, Any::class.java)
                cache[-1192969669] = method
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // counterB is stepped once per character, after the advance call.
        val next = counterA + 5
        counterB = next % 128
    }
    val result = String(chars)
    val check = counterB + 75
    counterA = check % 128
    if (check % 2 != 0) {
        throw ArithmeticException("/ by zero")
    }
    // Callers read out[0] and cast it to String, so this assignment is what they receive.
    out[0] = result
}

// Decodes a string through the alphabet table into out[0].
private fun decodeTable(indices: IntArray?, text: String?, encoded: String?, shift: Int, out: Array<Any?>) {
    // Each path applies !! only to its own input, so a caller may pass null for the inputs that
    // the chosen path does not touch.
    val bytes = encoded?.toByteArray(charset(""))
    val chars = text?.toCharArray()
    val cursor = DecodeCursor()
    var table = alphabet
    val mappedTable = CharArray(table.size)
    // The mapped copy has the same length as alphabet, so every later table index must fall in 0
    // until alphabet.size.
    for (index in table.indices) {
        val c = table[index]
        val mapped = try {
            val args = arrayOf<Any?>(c.code)
            val cache = ReflectionCache.methodCache
            var method = cache[1031906840]
            if (method == null) {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                method = (ReflectionCache.loadClass((globalActionKeyTimeout.compareTo(0L) - 1).toChar(),
                    71 - complexToFraction.compareTo(0.0f),
                    ((Process.getThreadPriority(0) + 20) shr 6) + 78) as Class<*>)
                    .getMethod("", Int::class.javaPrimitiveType)
                cache[1031906840] = method
            }
            (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        mappedTable[index] = mapped
    }
    table = mappedTable
    // The adjustment is computed once per call and subtracted from every output character.
    val adjustment = try {
        val args = arrayOf<Any?>(magic)
        val cache = ReflectionCache.methodCache
        var method = cache[-1746523774]
        if (method == null) {
            val adjustClass = ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0).toChar(),
                Color.blue(0) + 3019, 44 - MotionEvent.axisFromString("")) as Class<*>
            val zero: Byte = 0
            val minusOne = (zero - 1).toByte()
            method = adjustClass.getMethod(decodeName(zero, minusOne, (minusOne + 1).toByte()),
                Int::class.javaPrimitiveType)
            cache[-1746523774] = method
        }
        (method as Method).invoke(null, *args) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    // All three paths fill the result from the end of the input backwards: with three inputs,
    // result[0] comes from input[2] and result[2] from input[0].
    if (!forwardOrder) {
        if (reverseOrder) {
            val check = counterA + 17
            counterB = check % 128
            cursor.length = chars!!.size
            val result = CharArray(cursor.length)
            cursor.position = 0
            while (cursor.position < cursor.length) {
                val position = cursor.position
                val last = cursor.length - 1
                // Char codes are shifted down before indexing: a code of 40 with shift 33 reads
                // table[7].
                result[position] = (table[chars[last - position].code - shift].code - adjustment).toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    val cache = ReflectionCache.methodCache
                    var method = cache[-1236962569]
                    if (method == null) {
                        val advanceClass = ReflectionCache.loadClass((-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                            1811 - ExpandableListView.getPackedPositionChild(0L),
                            34 - View.MeasureSpec.getSize(0)) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = advanceClass.getMethod(decodeName(zero, minusOne, (-minusOne).toByte()),
                            Any::class.java, Any::class.java)
                        cache[-1236962569] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
            return
        }
        // This path steps cursor.position itself instead of calling the reflected advance step.
        cursor.length = indices!!.size
        val result = CharArray(cursor.length)
        cursor.position = 0
        while (cursor.position < cursor.length) {
            val position = cursor.position
            val last = cursor.length - 1
            val check = counterB + 103
            counterA = check % 128
            result[position] = (table[indices[last - position] - shift].code - adjustment).toChar()
            cursor.position = position + 1
        }
        out[0] = String(result)
        return
    }
    // Default path, taken while forwardOrder keeps its initial value of true.
    cursor.length = bytes!!.size
    val result = CharArray(cursor.length)
    cursor.position = 0
    while (cursor.position < cursor.length) {
        val position = cursor.position
        val last = cursor.length - 1
        // Bytes are signed and shifted up: a byte of -100 with shift 127 reads table[27], and a
        // shift of at least 128 keeps every byte value non-negative.
        result[position] = (table[bytes[last - position] + shift].code - adjustment).toChar()
        try {
            val args = arrayOf<Any?>(cursor, cursor)
            val cache = ReflectionCache.methodCache
            var method = cache[-1236962569]
            if (method == null) {
                val classKey = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val advanceClass = ReflectionCache.loadClass(classKey,
                    packedPositionForChild.compareTo(0L) + 1813,
                    packedPositionForGroup.compareTo(0L) + 34) as Class<*>
                val zero: Byte = 0
                val minusOne = (zero - 1).toByte()
                method = advanceClass.getMethod(decodeName(zero, minusOne, (-minusOne).toByte()),
                    Any::class.java, Any::class.java)
                cache[-1236962569] = method
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    out[0] = String(result)
}

/**
 * The three trailing integers are ignored; only args reaches the private overload.
 */
@Suppress("UNUSED_PARAMETER")
fun encryptExchange(args: Array<Any?>, id: Int, negatedId: Int, salt: Int): Any? {
    return encryptExchange(args)
}

/**
 * Uses a new SecureRandom on each call; a size of 0 gives an empty array, and a negative size
 * throws NegativeArraySizeException at allocation.
 */
fun secureRandomBytes(size: Int): ByteArray {
    val bytes = ByteArray(size)
    SecureRandom().nextBytes(bytes)
    val check = stateA + 63
    stateB = check % 128
    if (check % 2 == 0) {
        throw ArithmeticException("/ by zero")
    }
    return bytes
}

/**
 * The size computed here goes to a parameter that generateSecretKey does not read; the key size
 * actually used is chosen inside that function.
 */
fun secretKey(): SecretKey {
    val check = stateB + 113
    stateA = check % 128
    val key = generateSecretKey(if (check % 2 != 0) 20749 else 256)
    val next = stateA + 121
    stateB = next % 128
    return key
}

@Suppress("UNUSED_PARAMETER")
private fun generateSecretKey(keySize: Int): SecretKey {
    // The parity of stateA + 103 picks both the decodeTable shift and the size handed to
    // KeyGenerator.init; the odd branch uses 256.
    val check = stateA + 103
    stateB = check % 128
    val keyGenerator: KeyGenerator
    val size: Int
    if (check % 2 == 0) {
        val shift = 33 ushr TextUtils.indexOf("", "", 0)
        val algorithm = arrayOfNulls<Any>(1)
        decodeTable(null, null, "", shift, algorithm)
        keyGenerator = KeyGenerator.getInstance((algorithm[0] as String).intern())
        size = 32392
    } else {
        val shift = 127 - TextUtils.indexOf("", "", 0)
        val algorithm = arrayOfNulls<Any>(1)
        decodeTable(null, null, "", shift, algorithm)
        keyGenerator = KeyGenerator.getInstance((algorithm[0] as String).intern())
        size = 256
    }
    // init throws InvalidParameterException when the provider does not accept the requested size.
    keyGenerator.init(size)
    val generateKey: SecretKey = keyGenerator.generateKey()
    val next = stateA + 55
    stateB = next % 128
    if (next % 2 == 0) {
        throw NullPointerException()
    }
    return generateKey
}

/**
 * Packs the arguments in the order the private encryptExchange reads them (key, payload, public
 * key) and casts the result back to EncryptedExchange.
 */
fun exchange(secretKey: SecretKey, payload: ByteArray, publicKey: PublicKey): EncryptedExchange {
    return encryptExchange(arrayOf<Any?>(secretKey, payload, publicKey), 906574075, -906574075,
        System.currentTimeMillis().toInt()) as EncryptedExchange
}

// Encrypts the secret key and the payload with RSA-OAEP under the public key.
private fun encryptExchange(args: Array<Any?>): Any {
    val secretKey = args[0] as SecretKey
    val payload = args[1] as ByteArray
    val publicKey = args[2] as PublicKey
    val elapsedRealtime = SystemClock.elapsedRealtime()
    // elapsedRealtime is positive after boot, so the digest name is decoded with shift 127.
    val digestShift = elapsedRealtime.compareTo(0L) + 126
    val digest = arrayOfNulls<Any>(1)
    decodeTable(null, null, "", digestShift, digest)
    val digestName = (digest[0] as String).intern()
    // getOffsetAfter and getOffsetBefore both return 0 on an empty string, so the mask-function
    // name has 4 characters, read from charTable starting at offset 23.
    val mgfLength = TextUtils.getOffsetAfter("", 0) + 4
    val mgfKey = (TextUtils.indexOf("", '0') + 25859).toChar()
    val mgfOffset = 23 - TextUtils.getOffsetBefore("", 0)
    val mgf = arrayOfNulls<Any>(1)
    decodeChars(mgfLength, mgfKey, mgfOffset, mgf)
    val mgfName = (mgf[0] as String).intern()
    // MGF1 is parameterized with SHA-1 whatever digestName is, and the OAEP label is the empty
    // default.
    val oaepSpec = OAEPParameterSpec(digestName, mgfName, MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
    val transformationShift = 126 - TextUtils.lastIndexOf("", '0', 0)
    val transformation = arrayOfNulls<Any>(1)
    decodeTable(null, null,
        "",
        transformationShift, transformation)
    val cipher = Cipher.getInstance((transformation[0] as String).intern())
    // Mode 1 is Cipher.ENCRYPT_MODE.
    cipher.init(1, publicKey, oaepSpec)
    // doFinal resets the cipher to its initialized state, so the same instance then encrypts the
    // payload. Each call encrypts a single RSA block, so input may be at most the modulus size
    // minus twice the digest length minus 2 bytes. With a 2048-bit key and a 20-byte digest that
    // is 256 - 40 - 2 = 214 bytes, and longer input throws IllegalBlockSizeException.
    val encryptedKey: ByteArray = cipher.doFinal(secretKey.encoded)
    val encryptedPayload: ByteArray = cipher.doFinal(payload)
    val encryptedExchange = EncryptedExchange(encryptedKey, encryptedPayload)
    val check = stateB + 47
    stateA = check % 128
    if (check % 2 != 0) {
        throw NullPointerException()
    }
    return encryptedExchange
}
