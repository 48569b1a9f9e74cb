/*
 * Holds a configuration object whose private fields no constructor sets, plus a static dispatcher
 * that turns three int selectors into a case number. For the cases written inline, the dispatcher
 * reads one field of the WorkflowModuleConfiguration passed in args[0]. Each of those reads also
 * advances two shared cursors, faceMatchCursor and companionCursor, and keeps both in 0..127. A
 * separate routine, decodeChars, builds a string from a slice of documentScanChars. It passes each
 * char through helper methods that ReflectionCache loads once and caches under fixed int ids, then
 * writes the string into a one-element result array.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.LoopCounter
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import java.lang.reflect.Method

/**
 * The flag fields and numericValue are vals fixed at false and 0, so every accessor that reads
 * them returns those values. The lateinit fields throw UninitializedPropertyAccessException if
 * they are read before anything assigns them.
 */
class WorkflowModuleConfiguration {
    private val fourthFlag: Boolean = false
    private val thirdFlag: Boolean = false
    private val secondFlag: Boolean = false
    private val firstFlag: Boolean = false
    private val sixthFlag: Boolean = false
    private val seventhFlag: Boolean = false
    /**
     * Read by dispatch case 9, which fails with UninitializedPropertyAccessException while this is
     * unassigned.
     */
    private lateinit var dataInputSource: EKYC.DataInputSource
    private lateinit var thirdText: String
    private lateinit var firstText: String
    private lateinit var consentType: MachineLearningConsent.ConsentType
    private lateinit var secondText: String
    private val fifthFlag: Boolean = false
    private val numericValue: Int = 0

    companion object {
        private var emptyBytes: ByteArray? = byteArrayOf()
        private var seedByte = 244

        // Decodes `length` chars starting at `offset` through reflectively resolved transforms
        // and stores the resulting string in result[0].
        private fun decodeChars(length: Int, seed: Char, offset: Int, result: Array<Any?>) {
            // Nothing in this method increments counter.index. The counter object itself is handed
            // to the third reflective helper on each pass, so both loops rely on that call to move
            // the index forward and end.
            val counter = LoopCounter()
            // Keeps one long per output char until the second loop narrows them.
            val decoded = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                val position = counter.index
                // offset + position must stay inside documentScanChars for every position below
                // length, or the read throws ArrayIndexOutOfBoundsException.
                val source = documentScanChars[offset + position]
                val cache = ReflectionCache.methodCache
                val value: Long
                try {
                    val args = arrayOf<Any?>(source.code)
                    // The first call for an id runs loadClass and getMethod and stores the result
                    // in ReflectionCache.methodCache. Later calls and later chars reuse the cached
                    // Method, so the class arguments below are evaluated at most once per id while
                    // the entry stays cached.
                    var method = cache.get(-466585273)
                    if (method == null) {
                        val key = (-1 - android.os.Process.getGidForName("")).toChar()
                        val id = 368 - KeyEvent.getModifierMetaStateMask().toByte()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = (ReflectionCache.loadClass(key, id,
                            76 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType)
                        cache.put(-466585273, method)
                    }
                    // invoke with a null receiver means the helper is a static method; its boxed
                    // result must be a Long or the cast throws ClassCastException.
                    value = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps a helper's own exception in InvocationTargetException.
                    // Rethrowing the cause lets the caller see the original exception type, and
                    // the exception is rethrown unchanged when it has no cause.
                    throw e.cause ?: e
                }
                val index = counter.index.toLong()
                val mask = idScanLong
                val transformed: Long
                try {
                    // The array is filled to match the parameter order declared at getMethod below
                    // (long, long, long, int): char value, char index, idScanLong, then the seed
                    // char code.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = seed.code
                    args[2] = mask
                    args[1] = index
                    args[0] = value
                    var method = cache.get(1534712855)
                    if (method == null) {
                        val target = ReflectionCache.loadClass((-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                            595 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            74 - View.combineMeasuredStates(0, 0)) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = target.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                        cache.put(1534712855, method)
                    }
                    transformed = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = transformed
                try {
                    // The same counter goes in both argument slots; the helper's signature takes
                    // two Objects.
                    val args = arrayOf<Any?>(counter, counter)
                    var method = cache.get(-1192969669)
                    if (method == null) {
                        val key = (MotionEvent.axisFromString("") + 52110).toChar()
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val target = ReflectionCache.loadClass(key,
                            (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 3418,
                            53 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)) as Class<*>
                        val zero: Byte = 0
                        method = target.getMethod(decodeString(zero, zero, zero.toInt()), Any::class.java, Any::class.java)
                        cache.put(-1192969669, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The modulo keeps cursorB in 0..127; for example, cursorA 100 gives 203 and
                // cursorB 75.
                val cursor = cursorA + 103
                cursorB = cursor % 128
                val parity = cursor % 2
            }
            // The second pass narrows each long with toInt().toChar(), which keeps only the low 16
            // bits; 0x10041L becomes 0x41, the char 'A'.
            val chars = CharArray(length)
            counter.index = 0
            while (true) {
                val position = counter.index
                if (position >= length) {
                    // With length 0 neither loop body runs, and result[0] becomes an empty string
                    // without any helper call.
                    result[0] = String(chars)
                    return
                }
                val cursor = cursorB + 57
                cursorA = cursor % 128
                if (cursor % 2 != 0) {
                    chars[position] = decoded[position].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(counter, counter)
                        val cache = ReflectionCache.methodCache
                        var method = cache.get(-1192969669)
                        if (method == null) {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val target = ReflectionCache.loadClass(((if (currentThreadTimeMillis < -1L) -1
                                else if (currentThreadTimeMillis == -1L) 0 else 1) + 52108).toChar(),
                                3419 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 52) as Class<*>
                            val zero: Byte = 0
                            method = target.getMethod(decodeString(zero, zero, zero.toInt()), Any::class.java, Any::class.java)
                            cache.put(-1192969669, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                chars[position] = decoded[position].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    val cache = ReflectionCache.methodCache
                    var method = cache.get(-1192969669)
                    if (method == null) {
                        val target = ReflectionCache.loadClass((52109 - Color.red(0)).toChar(),
                            Color.red(0) + 3419,
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 52) as Class<*>
                        val zero: Byte = 0
                        method = target.getMethod(decodeString(zero, zero, zero.toInt()), Any::class.java, Any::class.java)
                        cache.put(-1192969669, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        /**
         * Source chars for decodeChars; offsets passed in index into this array.
         */
        private var documentScanChars = CharArray(0)
        private var idScanLong = 0L
        private var cursorA = 0
        private var cursorB = 0
        /**
         * Shared by the dispatch accessors; each call derives one cursor from the other and keeps
         * both below 128.
         */
        private var faceMatchCursor = 0
        private var companionCursor = 0

        // Picks an accessor from a key mixed out of the three selectors.
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            // The case key is a linear mix of the selectors and their bitwise combinations. Traced
            // with second = third = 0, the terms reduce to 755·first + 754 − 754·first − 754, so
            // the key equals first: (1, 0, 0) selects case 1 and (2, 0, 0) selects case 2. As
            // another example, (0, 0, 1) gives 0 and falls to dispatchDefault.
            val notFirst = first.inv()
            val notFirstOrSecond = notFirst or second
            val notThird = third.inv()
            return when (first * 755 + second * -753
                    + (notFirstOrSecond.inv() or (notFirst or third).inv() or (second or third).inv()) * -754
                    + ((first or notThird or second).inv() or (notFirstOrSecond or third).inv()) * -754
                    + (notFirst or notThird) * 754) {
                1 -> dispatchCase1(args)
                // Returns numericValue boxed as Any, which is always 0 here. As a worked example,
                // companionCursor 0 sets faceMatchCursor to 97 and then companionCursor to 106.
                2 -> {
                    val configuration = args[0] as WorkflowModuleConfiguration
                    val cursor = companionCursor + 97
                    faceMatchCursor = cursor % 128
                    val cursorNext = faceMatchCursor
                    val parity = cursor % 2
                    val value = configuration.numericValue
                    val nextCursor = cursorNext + 9
                    companionCursor = nextCursor % 128
                    val nextParity = nextCursor % 2
                    value
                }
                3 -> dispatchCase3(args)
                4 -> dispatchCase4(args)
                5 -> dispatchCase5(args)
                6 -> dispatchCase6(args)
                7 -> dispatchCase7(args)
                // Returns seventhFlag, which is always false. Starting from faceMatchCursor 0,
                // companionCursor becomes 37 and faceMatchCursor becomes (37 + 107) % 128 = 16.
                8 -> {
                    val configuration = args[0] as WorkflowModuleConfiguration
                    val cursor = faceMatchCursor + 37
                    companionCursor = cursor % 128
                    val cursorNext = companionCursor
                    val parity = cursor % 2
                    val flag = configuration.seventhFlag
                    val nextCursor = cursorNext + 107
                    faceMatchCursor = nextCursor % 128
                    val nextParity = nextCursor % 2
                    flag
                }
                // Returns the lateinit dataInputSource, so this case throws if the field was never
                // assigned.
                9 -> {
                    val configuration = args[0] as WorkflowModuleConfiguration
                    val cursor = faceMatchCursor + 85
                    companionCursor = cursor % 128
                    val cursorNext = companionCursor
                    val parity = cursor % 2
                    val source = configuration.dataInputSource
                    val nextCursor = cursorNext + 91
                    faceMatchCursor = nextCursor % 128
                    val nextParity = nextCursor % 2
                    source
                }
                10 -> readSixthFlag(args)
                else -> dispatchDefault(args)
            }
        }

        /**
         * Reads sixthFlag, which is always false, for dispatch case 10. It sets companionCursor to
         * (faceMatchCursor + 13) % 128 and then sets faceMatchCursor to that value plus 61, modulo
         * 128.
         */
        private fun readSixthFlag(args: Array<Any?>): Any? {
            val configuration = args[0] as WorkflowModuleConfiguration
            val cursor = faceMatchCursor + 13
            var nextCursor = cursor % 128
            companionCursor = nextCursor
            val parity = cursor % 2
            val flag = configuration.sixthFlag
            if (parity == 0) {
                throw NullPointerException()
            }
            nextCursor += 61
            faceMatchCursor = nextCursor % 128
            if (nextCursor % 2 != 0) {
                val dummy = 19 / 0
                return flag
            }
            return flag
        }
    }
}
