/*
 * Supplies a Material 3 theme for Compose screens: a fixed light colour scheme, a typography set
 * built on two bundled font families, and a composable wrapper that applies both and tints the
 * status bar. Loading the outer object runs its init, which sets up decode keys and tables and
 * then pulls styles from the nested Typography object and colours from the nested Color object;
 * Typography's own init loads Color through navy(). Most accessors advance a pair of counters
 * modulo 128, and several throw when a sum has the wrong parity, so those counters are mutable
 * state shared across calls. ThemeContent also rebuilds two strings through decodeWithReflection,
 * which finds helper methods by reflection and caches them in ReflectionLookup.methodCache.
 */
package com.telrofen.welcome_sdk.commons.theme

import android.graphics.Color as AndroidColor
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography as MaterialTypography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ReflectionLookup
import java.lang.reflect.Method

/**
 * Kotlin runs the init block on the first access of any member, so the first caller pays for
 * building every style and colour object.
 */
object IncodeLegacyTheme {
    /**
     * Each table value is XORed with this Long and then narrowed to Int, Byte or Short, so only
     * the mask's low 32, 8 or 16 bits affect a given result.
     */
    private const val DECODE_MASK = -0x531d2e90bde9184fL

    /**
     * Bytes that decodeString subtracts one by one from its running state; initStringKey sets them
     * before anything else in init.
     */
    private var stringKeyBytes: ByteArray? = null
    /**
     * Only its low three bits are used, to derive the arguments decodeString receives in the
     * byte-remapping branch of decodeWithReflection.
     */
    private var stringKeySeed: Int = 0

    // Counters used only by the parity checks.
    private var stateA: Int = 0
    private var stateB: Int = 0
    /**
     * Only init writes decodeCounterB; init and the colorScheme getter read it and store their
     * sums modulo 128 in decodeCounterA.
     */
    private var decodeCounterA: Int = 0
    private var decodeCounterB: Int = 0

    /**
     * After XOR with DECODE_MASK, decodeTableA offsets the table index, decodeTableB is the second
     * argument of the length lookup and an addend to the recomputed length, and decodeTableC goes
     * to the first-character helper.
     */
    private var decodeTableA: Int = 0
    private var decodeTableB: Int = 0
    private var decodeTableC: Int = 0

    /**
     * When non-null, decodeWithReflection reads encoded characters from this array; otherwise it
     * reads from shortKeys.
     */
    private var decodeBytes: ByteArray? = null

    /**
     * Fallback source of 16-bit encoded values, indexed the same way as decodeBytes.
     */
    private var shortKeys: ShortArray? = null

    /**
     * Built in init from Typography accessors; several roles share one style, e.g. headlineMedium
     * and titleLarge both get the 25sp bold style.
     */
    private val themeTypography: MaterialTypography
    /**
     * Black primary, secondary, tertiary and onSurface with a white surfaceVariant; every other
     * role keeps the lightColorScheme default.
     */
    private val lightColors: ColorScheme

    /**
     * initStringKey and initDecodeTables run before any decode can happen, and the counters are
     * reset to fixed values so the parity checks below and in colorScheme start from a known
     * state.
     */
    init {
        initStringKey()
        stateA = 0
        stateB = 1
        decodeCounterA = 0
        decodeCounterB = 1
        initDecodeTables()
        // Reading Typography here triggers its init, which in turn loads Color for the navy text
        // colour.
        themeTypography = MaterialTypography(
            headlineLarge = Typography.bold36(),
            headlineMedium = Typography.bold25(),
            headlineSmall = Typography.regular18(),
            titleLarge = Typography.bold25(),
            titleMedium = Typography.regular18(),
            titleSmall = Typography.regular14(),
            bodyLarge = Typography.regular16(),
            bodyMedium = Typography.regular13(),
            bodySmall = Typography.regular11(),
            labelLarge = Typography.regular16(),
            labelMedium = Typography.regular13(),
            labelSmall = Typography.regular11()
        )
        lightColors = lightColorScheme(
            primary = Color.black(),
            secondary = Color.black(),
            tertiary = Color.black(),
            surfaceVariant = Color.white(),
            onSurface = Color.black()
        )
        // With decodeCounterB at 1 the sum is 16, which is even, so init completes; an odd sum
        // here would make the first access of the object throw.
        val n = decodeCounterB + 15
        decodeCounterA = n % 128
        if (n % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    val colorScheme: ColorScheme
        get() {
            // decodeCounterB stays 1, so the sum is 122, even, and the getter returns lightColors;
            // an odd sum would throw instead.
            val n = decodeCounterB + 121
            decodeCounterA = n % 128
            if (n % 2 != 0) {
                throw NullPointerException()
            }
            return lightColors
        }

    /**
     * Applies the theme to content. Each recomposition rebuilds two strings and interns them, then
     * registers a SideEffect for the status bar, skipped in layout previews where isInEditMode is
     * true.
     */
    @Composable
    fun ThemeContent(content: @Composable () -> Unit) {
        // decodeWithReflection reports its result through this one-slot array rather than a return
        // value; the String cast below throws if the slot holds anything else.
        val arr = arrayOfNulls<Any>(1)
        // Each argument is a fixed constant combined with the result of a platform call.
        decodeWithReflection(
            View.MeasureSpec.makeMeasureSpec(0, 0) - 1550784103,
            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toShort(),
            -1286159927 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
            TextUtils.indexOf("", '0', 0, 0) - 125,
            (ViewConfiguration.getScrollDefaultDelay() shr 16).toByte(),
            arr
        )
        (arr[0] as String).intern()

        // The sign of each platform value, reduced to -1, 0 or 1, shifts the constant it is added
        // to.
        val quarterSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val threadTime = SystemClock.currentThreadTimeMillis()
        val arr2 = arrayOfNulls<Any>(1)
        decodeWithReflection(
            -1550784103 - (ViewConfiguration.getEdgeSlop() shr 16),
            (if (quarterSeconds > 0.0) 1 else if (quarterSeconds == 0.0) 0 else -1).toShort(),
            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1286159809,
            AndroidColor.rgb(0, 0, 0) + 16777090,
            View.getDefaultSize(0, 0).toByte(),
            arr2
        )
        (arr2[0] as String).intern()

        // LocalView is read during composition, but the window write is deferred to SideEffect so
        // it runs only after the composition has been applied.
        val view = LocalView.current
        if (!view.isInEditMode) {
            SideEffect { setupStatusBar(view) }
        }

        // content is composed with the scheme and typography built once in init, so every call
        // shares the same objects.
        MaterialTheme(
            colorScheme = lightColors,
            typography = themeTypography,
            content = content
        )
    }

    // Builds a method name from the key bytes; each byte becomes one char with a zero high byte.
    private fun decodeString(lenA: Short, keyLen: Short, idxB: Short): String {
        // The output has total + 1 characters: index 0 holds the starting state and each later
        // index the state after one more key byte is subtracted, so idxB 2 gives 9 characters.
        val total = idxB * 4
        val key = stringKeyBytes
        // keyLen picks where reading starts (3 * keyLen + 4), e.g. keyLen 1 starts at key byte 7,
        // and lenA lowers the starting state by 4 per unit.
        var i = keyLen * 3 + 4
        var state = 101 - lenA * 4
        val out = ByteArray(total + 1)
        var pos = -1
        // With no key the state is rewritten from total and the index moves on by one; the loop
        // then dereferences the key, so a null key returns normally only when total is 0.
        if (key == null) {
            val next = i + 1
            state = -i + total
            i = next
        }
        // state is an Int that can drift far below zero; only its low 8 bits are stored per
        // character, so the subtraction wraps modulo 256.
        while (true) {
            pos++
            out[pos] = state.toByte()
            if (pos == total) {
                return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
            }
            // With a key present, reads run from 3 * keyLen + 4 for total bytes, so the key must
            // hold at least 3 * keyLen + 4 + total bytes or indexing throws.
            val b = key!![i]
            i++
            state = -b + state
        }
    }

    /**
     * Sets the three table ints and the byte source; decodeWithReflection reads all of them, and
     * init calls this before ThemeContent can run.
     */
    private fun initDecodeTables() {
        decodeTableA = 247454086
        decodeTableB = 1108797388
        decodeTableC = 511308059
        decodeBytes = byteArrayOf()
    }

    /**
     * stringKeySeed's low three bits later become decodeString's arguments, e.g. 217 & 7 is 1,
     * giving lenA 1 and keyLen and idxB 0.
     */
    private fun initStringKey() {
        stringKeyBytes = byteArrayOf()
        stringKeySeed = 217
    }

    // Rebuilds an obfuscated string into result[0]; failures of the reflective calls are rethrown as their cause.
    private fun decodeWithReflection(
        seed: Int,
        addend: Short,
        startIndex: Int,
        encodedLength: Int,
        xorKey: Byte,
        result: Array<Any?>
    ) {
        // cursor carries the state shared with the reflective helper: the read index, the current
        // and previous characters and the loop position.
        val cursor = DecodeCursor()
        val builder = StringBuilder()
        val tableB = decodeTableB

        // The first length comes from a static method found by reflection and given
        // (encodedLength, decodeTableB); a result of -1 sends control into the table-based
        // recomputation below.
        var length: Int = try {
            val args = arrayOf<Any?>(encodedLength, tableB)
            val cache = ReflectionLookup.methodCache
            // The Method is cached under a fixed int key in the shared cache, so the class lookup
            // and name build happen only on the first call; the index lookup below reuses the same
            // key.
            var method = cache[-1004482497]
            if (method == null) {
                val type = ReflectionLookup.resolveClass(
                    (View.resolveSize(0, 0) + 10527).toChar(),
                    3157 - (ViewConfiguration.getEdgeSlop() shr 16),
                    (ViewConfiguration.getTapTimeout() shr 16) + 38
                ) as Class<*>
                val zero: Byte = 0
                method = type.getMethod(
                    decodeString(zero.toShort(), zero.toShort(), zero.toShort()),
                    Int::class.java,
                    Int::class.java
                )
                cache[-1004482497] = method
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            // Method.invoke wraps thrown exceptions in InvocationTargetException, so unwrapping
            // the cause lets callers see the helper's own exception.
            throw e.cause ?: e
        }

        // flag is 1 only when the length must be recomputed; it is also added to the start index
        // below, shifting the first read by one.
        val flag = if (length == -1) 1 else 0
        if (flag != 0) {
            // This branch is gated by the counters: an even stateA + 65 throws before any
            // recomputation.
            val n = stateA + 65
            stateB = n % 128
            if (n % 2 == 0) {
                throw NullPointerException()
            }
            // Each stored byte is passed through a one-argument reflective helper and the results
            // form a fresh array; decodeBytes itself is not modified.
            var bytes = decodeBytes
            if (bytes != null) {
                val size = bytes.size
                val decoded = ByteArray(size)
                for (k in 0 until size) {
                    val raw = bytes[k]
                    decoded[k] = try {
                        val args = arrayOf<Any?>(raw.toInt())
                        val cache = ReflectionLookup.methodCache
                        var method = cache[-1821163606]
                        if (method == null) {
                            val type = ReflectionLookup.resolveClass(
                                (10527 - AndroidColor.red(0)).toChar(),
                                3157 - KeyEvent.normalizeMetaState(0),
                                AndroidColor.blue(0) + 38
                            ) as Class<*>
                            // The helper's name comes from decodeString with arguments taken from
                            // stringKeySeed: first is its low three bits and second one less, each
                            // narrowed to a byte.
                            val first = (stringKeySeed and 7).toByte()
                            val second = (first - 1).toByte()
                            method = type.getMethod(
                                decodeString(first.toShort(), second.toShort(), second.toShort()),
                                Int::class.java
                            )
                            cache[-1821163606] = method
                        }
                        (method as Method).invoke(null, *args) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                bytes = decoded
            }
            // bytes is non-null exactly when decodeBytes is, so this picks the byte table over
            // shortKeys.
            if (bytes != null) {
                val table = decodeBytes
                val tableA = decodeTableA
                // The table index comes from the same cached helper as the length, here given
                // (startIndex, decodeTableA).
                val index: Int = try {
                    val args = arrayOf<Any?>(startIndex, tableA)
                    val cache = ReflectionLookup.methodCache
                    var method = cache[-1004482497]
                    if (method == null) {
                        val type = ReflectionLookup.resolveClass(
                            (10527 - AndroidColor.green(0)).toChar(),
                            AndroidColor.red(0) + 3157,
                            37 - TextUtils.lastIndexOf("", '0', 0, 0)
                        ) as Class<*>
                        val zero: Byte = 0
                        method = type.getMethod(
                            decodeString(zero.toShort(), zero.toShort(), zero.toShort()),
                            Int::class.java,
                            Int::class.java
                        )
                        cache[-1004482497] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The stored entry and decodeTableB are each masked, summed and narrowed to a
                // byte, so the new length lies in -128 to 127; zero or negative skips decoding.
                length = ((table!![index].toLong() xor DECODE_MASK).toInt().toByte() +
                    (decodeTableB.toLong() xor DECODE_MASK).toInt()).toByte().toInt()
            } else {
                // The short-table path adds the masked decodeTableA to startIndex to pick the
                // entry and narrows the sum to a Short, giving a length from -32768 to 32767.
                length = ((shortKeys!![startIndex + (decodeTableA.toLong() xor DECODE_MASK).toInt()].toLong()
                    xor DECODE_MASK).toInt().toShort() +
                    (decodeTableB.toLong() xor DECODE_MASK).toInt()).toShort().toInt()
            }
        }

        // A non-positive length appends nothing, so result[0] receives a string with no
        // characters.
        if (length > 0) {
            // Reading runs backwards: each loop step decrements this index, so the last of the
            // length - 1 reads lands on startIndex plus the masked decodeTableA plus flag.
            cursor.index = startIndex + length - 2 + (decodeTableA.toLong() xor DECODE_MASK).toInt() + flag
            val tableC = decodeTableC
            // A third reflective helper receives the cursor, seed, decodeTableC and builder; its
            // return is cast to StringBuilder and cursor.current is appended to it, so the first
            // character comes from the cursor state the helper leaves.
            val appender: Any? = try {
                val args = arrayOf<Any?>(cursor, seed, tableC, builder)
                val cache = ReflectionLookup.methodCache
                var method = cache[-1853122196]
                if (method == null) {
                    val c = (17297 - ExpandableListView.getPackedPositionType(0L)).toChar()
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val type = ReflectionLookup.resolveClass(
                        c,
                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 221,
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 75
                    ) as Class<*>
                    method = type.getMethod(
                        "",
                        Any::class.java,
                        Int::class.java,
                        Int::class.java,
                        Any::class.java
                    )
                    cache[-1853122196] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (appender as StringBuilder).append(cursor.current)
            cursor.previous = cursor.current

            // Only whether decodeBytes is non-null decides which table the loop reads; the loop
            // applies the mask to each entry itself.
            var bytes = decodeBytes
            if (bytes != null) {
                val size = bytes.size
                val decoded = ByteArray(size)
                for (k in 0 until size) {
                    decoded[k] = (bytes[k].toLong() xor DECODE_MASK).toInt().toByte()
                }
                bytes = decoded
            }
            val useBytes: Int
            if (bytes != null) {
                val n = stateA + 17
                stateB = n % 128
                useBytes = 1
            } else {
                useBytes = 0
            }

            // Position 0 is the character already appended, so the loop adds length - 1 more:
            // length 5 gives four loop steps and five characters in all.
            cursor.position = 1
            while (cursor.position < length) {
                if (useBytes != 0) {
                    val n = stateB + 33
                    stateA = n % 128
                    // Each character is the previous one plus a delta: the masked entry plus
                    // addend, narrowed to a byte and XORed with xorKey. Previous code 100, masked
                    // entry 3, addend 2 and xorKey 0 give 105.
                    val b1 = (decodeBytes!![cursor.index--].toLong() xor DECODE_MASK).toInt().toByte()
                    cursor.current = (cursor.previous.code + ((b1 + addend).toByte().toInt() xor xorKey.toInt())).toChar()
                } else {
                    // Same step for the short table, but narrowed to 16 bits before the XOR, so
                    // deltas can be larger.
                    val s1 = (shortKeys!![cursor.index--].toLong() xor DECODE_MASK).toInt().toShort()
                    cursor.current = (cursor.previous.code + ((s1 + addend).toShort().toInt() xor xorKey.toInt())).toChar()
                    val n = stateA + 27
                    stateB = n % 128
                }
                builder.append(cursor.current)
                cursor.previous = cursor.current
                cursor.position++
            }
        }
        // The slot is always written, even when no character was produced.
        result[0] = builder.toString()
    }

    /**
     * Holds the palette as fixed ARGB values; accessors return the stored colours while moving
     * colorStateA and colorStateB, and some throw when a sum has the wrong parity.
     */
    object Color {
        // Counters used only by the parity checks.
        private var colorStateA: Int = 0
        private var colorStateB: Int = 1

        private val whiteColor: ComposeColor
        private val blueColor: ComposeColor
        private val navyColor: ComposeColor
        private val blackColor: ComposeColor
        private val darkGrayColor: ComposeColor
        private val grayColor: ComposeColor
        private val silverColor: ComposeColor
        private val paleGrayColor: ComposeColor
        private val redColor: ComposeColor
        private val greenColor: ComposeColor

        init {
            whiteColor = ComposeColor(0xFFFFFFFF)
            ComposeColor(0x80FFFFFF)
            blueColor = ComposeColor(0xFF00B2FD)
            ComposeColor(0xFF2266D8)
            ComposeColor(0xFF6758F3)
            ComposeColor(0xFF2F2D51)
            navyColor = ComposeColor(0xFF20263D)
            blackColor = ComposeColor(0xFF000000)
            ComposeColor(0x80000000)
            ComposeColor(0x80000000)
            ComposeColor(0x80000000)
            ComposeColor(0xFFDFE3FA)
            darkGrayColor = ComposeColor(0xFF636670)
            grayColor = ComposeColor(0xFF979797)
            silverColor = ComposeColor(0xFFBCBCBC)
            paleGrayColor = ComposeColor(0xFFE9E9EB)
            ComposeColor(0xFFF9FAFF)
            redColor = ComposeColor(0xFFFF5C6F)
            ComposeColor(0xFFF3AB3C)
            greenColor = ComposeColor(0xFF0CD5A2)
            ComposeColor(0x800CD5A2)
            // colorStateA is still 0 here, so colorStateB becomes 39, the value the first accessor
            // sees.
            val n = colorStateA + 39
            colorStateB = n % 128
        }

        /**
         * Reached from resolveColor when first + second is 1; throws when colorStateA + 23 is
         * even, so colorStateA 0 gives 23 and navy is returned.
         */
        private fun navyFromArgs(args: Array<Any?>): Any {
            val a = colorStateA
            colorStateB = (a + 117) % 128
            val value = navyColor
            val n = a + 23
            colorStateB = n % 128
            if (n % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         * first + second is 0 here, not 1, so resolveColor returns blue; the time-based salt does
         * not change which branch runs.
         */
        fun blue(): ComposeColor =
            resolveColor(arrayOf(), -1318128408, 1318128408, System.currentTimeMillis().toInt()) as ComposeColor

        /**
         * No parity check; it only moves colorStateA based on colorStateB.
         */
        fun darkGray(): ComposeColor {
            val b = colorStateB
            colorStateA = (b + 31) % 128
            val value = darkGrayColor
            colorStateA = (b + 3) % 128
            return value
        }

        fun green(): ComposeColor {
            val n = colorStateA + 11
            val m = n % 128
            colorStateB = m
            val value = greenColor
            colorStateA = (m + 17) % 128
            return value
        }

        /**
         * Needs colorStateB + 109 even and then that sum mod 128 plus one odd. With colorStateB 39
         * after init, 148 passes, 20 + 1 = 21 passes, and colorStateB ends at 21.
         */
        fun white(): ComposeColor {
            val n = colorStateB + 109
            var m = n % 128
            colorStateA = m
            if (n % 2 != 0) {
                throw NullPointerException()
            }
            val value = whiteColor
            m++
            colorStateB = m % 128
            if (m % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         * Throws when (colorStateA + 111) % 128 + 89 is odd; colorStateA 0 gives 111 + 89 = 200,
         * even, so gray is returned.
         */
        fun gray(): ComposeColor {
            val n = colorStateA + 111
            val m = n % 128
            colorStateB = m
            val value = grayColor
            val k = m + 89
            colorStateA = k % 128
            if (k % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         * Both sums share the parity of colorStateB, so an odd colorStateB passes both checks and
         * an even one fails the first with ArithmeticException.
         */
        fun paleGray(): ComposeColor {
            var b = colorStateB
            val n = b + 45
            colorStateA = n % 128
            val value = paleGrayColor
            if (n % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            b += 49
            colorStateA = b % 128
            if (b % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         * Returns only when colorStateB + 19 is even, i.e. colorStateB is odd; 39 gives 58.
         */
        fun red(): ComposeColor {
            val n = colorStateB + 19
            colorStateA = n % 128
            if (n % 2 != 0) {
                throw NullPointerException()
            }
            return redColor
        }

        /**
         * Throws when colorStateA + 29 is even, i.e. for odd colorStateA.
         */
        fun silver(): ComposeColor {
            val a = colorStateA
            colorStateB = (a + 97) % 128
            val value = silverColor
            val n = a + 29
            colorStateB = n % 128
            if (n % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

        /** A disabled button's colour as its packed value: silver, the disabled primary button's colour in [IncodeColorScheme]. */
        fun getButtonDisabledColor(): Long = silverColor.value.toLong()

        /** The text fields' border colour as its packed value: pale grey, the `neutral` that the forms' border reads take in [IncodeColorScheme]. */
        val borderColor: Long get() = paleGrayColor.value.toLong()

        /**
         * first + second is 1 here, so resolveColor takes the navyFromArgs branch.
         */
        fun navy(): ComposeColor =
            resolveColor(arrayOf(), -1934050761, 1934050762, System.currentTimeMillis().toInt()) as ComposeColor

        /**
         * No parity check; lightColors uses this colour for four roles.
         */
        fun black(): ComposeColor {
            val b = colorStateB
            colorStateA = (b + 69) % 128
            val value = blackColor
            colorStateA = (b + 17) % 128
            return value
        }

        /**
         * Picks blue when first + second differs from 1 and navy when it equals 1; args is handed
         * to navyFromArgs unchanged.
         */
        fun resolveColor(args: Array<Any?>, first: Int, second: Int, salt: Int): Any {
            val notFirst = first.inv()
            val notSecond = second.inv()
            val notSalt = salt.inv()
            val neither = (salt or first).inv()
            // The expression below always equals first + second.
            return if (first * -519 + second * 521 +
                ((second or salt).inv() or (notFirst or notSecond or notSalt).inv()) * 520 +
                ((notSecond or notSalt).inv() or neither) * -1040 +
                ((first or notSecond).inv() or (notFirst or notSalt).inv() or neither) * 520 != 1
            ) {
                // The blue branch advances the counters without any parity check.
                val n = colorStateB + 23
                val m = n % 128
                colorStateA = m
                val value = blueColor
                colorStateB = (m + 29) % 128
                value
            } else {
                navyFromArgs(args)
            }
        }
    }

    /**
     * Builds every text style from two navy bases, one per bundled font family, that differ only
     * in size; accessors return these shared instances while stepping the counters.
     */
    object Typography {
        // Counters used only by the parity checks.
        private var typographyStateA: Int = 1
        private var typographyStateB: Int = 0

        private val bookFamily: FontFamily
        private val boldFamily: FontFamily
        private val regularStyle: TextStyle
        private val boldStyle: TextStyle
        private val bold36Style: TextStyle
        private val bold25Style: TextStyle
        private val regular18Style: TextStyle
        private val regular14Style: TextStyle
        private val regular20Style: TextStyle
        private val regular16Style: TextStyle
        private val regular13Style: TextStyle
        private val regular11Style: TextStyle
        private val bold16Style: TextStyle
        private val bold20Style: TextStyle
        private val bold16AlternateStyle: TextStyle

        /**
         * Color.navy() is called below, so Color's init runs before these styles are built; the
         * book font is paired with Normal weight and the bold font with Bold.
         */
        init {
            bookFamily = FontFamily(Font(R.font.circular_std_book, FontWeight.Normal))
            boldFamily = FontFamily(Font(R.font.circular_std_bold, FontWeight.Bold))
            regularStyle = TextStyle.Default.copy(
                color = Color.navy(),
                fontWeight = FontWeight.W400,
                fontFamily = bookFamily
            )
            boldStyle = TextStyle.Default.copy(
                color = Color.navy(),
                fontWeight = FontWeight.W700,
                fontFamily = boldFamily
            )
            TextStyle.Default.copy(
                color = Color.navy(),
                fontWeight = FontWeight.W700,
                fontFamily = boldFamily
            )
            TextStyle.Default.copy(
                color = Color.navy(),
                fontWeight = FontWeight.W700,
                fontFamily = boldFamily
            )
            bold36Style = boldStyle.copy(fontSize = 36.sp)
            bold25Style = boldStyle.copy(fontSize = 25.sp)
            regular18Style = regularStyle.copy(fontSize = 18.sp)
            regular14Style = regularStyle.copy(fontSize = 14.sp)
            boldStyle.copy(fontSize = 40.sp)
            regular20Style = regularStyle.copy(fontSize = 20.sp)
            regularStyle.copy(fontSize = 15.sp)
            regularStyle.copy(fontSize = 20.sp)
            regular16Style = regularStyle.copy(fontSize = 16.sp)
            regular13Style = regularStyle.copy(fontSize = 13.sp)
            regular11Style = regularStyle.copy(fontSize = 11.sp)
            bold16Style = boldStyle.copy(fontSize = 16.sp)
            regularStyle.copy(fontSize = 12.sp)
            bold20Style = boldStyle.copy(fontSize = 20.sp)
            boldStyle.copy(fontSize = 18.sp)
            bold16AlternateStyle = boldStyle.copy(fontSize = 16.sp)
            boldStyle.copy(fontSize = 12.sp)
            // typographyStateA starts at 1, so typographyStateB becomes 70.
            val n = typographyStateA + 69
            typographyStateB = n % 128
        }

        /**
         * Returns only when typographyStateA + 27 is even, i.e. typographyStateA is odd; 127 gives
         * 154.
         */
        fun bold25(): TextStyle {
            val n = typographyStateA + 27
            typographyStateB = n % 128
            if (n % 2 != 0) {
                throw NullPointerException()
            }
            return bold25Style
        }

        /**
         * No parity check; only typographyStateB moves.
         */
        fun regular18(): TextStyle {
            val a = typographyStateA
            typographyStateB = (a + 1) % 128
            val value = regular18Style
            typographyStateB = (a + 37) % 128
            return value
        }

        /**
         * Returns only when typographyStateA is odd, since its sum with 29 must be even.
         */
        fun regular14(): TextStyle {
            val n = typographyStateA + 29
            typographyStateB = n % 128
            if (n % 2 != 0) {
                throw NullPointerException()
            }
            return regular14Style
        }

        /**
         * Needs typographyStateB + 95 odd and then that sum mod 128 plus 89 even; typographyStateB
         * 28 gives 123 and then 212, so it returns and leaves typographyStateB at 84.
         */
        fun regular16(): TextStyle {
            val n = typographyStateB + 95
            var m = n % 128
            typographyStateA = m
            val value = regular16Style
            if (n % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            m += 89
            typographyStateB = m % 128
            if (m % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         * No check; with typographyStateB at 70 after init it sets typographyStateA to 127 and
         * typographyStateB to 50.
         */
        fun bold36(): TextStyle {
            val n = typographyStateB + 57
            val m = n % 128
            typographyStateA = m
            val value = bold36Style
            typographyStateB = (m + 51) % 128
            return value
        }

        /**
         * first + second is 0, so resolveStyle returns the style from bold16AlternateFromArgs.
         */
        fun bold16Alternate(): TextStyle =
            resolveStyle(arrayOf(), 1482482686, -1482482686, System.currentTimeMillis().toInt()) as TextStyle

        /**
         * first + second is 1, so resolveStyle takes bold16FromArgs.
         */
        fun bold16(): TextStyle =
            resolveStyle(arrayOf(), -1399011331, 1399011332, System.currentTimeMillis().toInt()) as TextStyle

        /**
         * No parity check; typographyStateB and then typographyStateA move.
         */
        fun regular13(): TextStyle {
            val n = typographyStateA + 85
            val m = n % 128
            typographyStateB = m
            val value = regular13Style
            typographyStateA = (m + 31) % 128
            return value
        }

        /**
         * No parity check; both writes derive from typographyStateB.
         */
        fun regular11(): TextStyle {
            val b = typographyStateB
            typographyStateA = (b + 21) % 128
            val value = regular11Style
            typographyStateA = (b + 101) % 128
            return value
        }

        /**
         * No parity check; both writes derive from typographyStateB.
         */
        fun bold20(): TextStyle {
            val b = typographyStateB
            typographyStateA = (b + 7) % 128
            val value = bold20Style
            typographyStateA = (b + 27) % 128
            return value
        }

        /**
         * Chooses between the two 16sp bold styles by whether first + second equals 1, passing
         * args through unchanged.
         */
        fun resolveStyle(args: Array<Any?>, first: Int, second: Int, salt: Int): Any {
            val both = (first.inv() or second.inv()).inv()
            val either = first or second
            // The expression below always equals first + second.
            return if (first * -755 + second * -755 + both * 1512 +
                ((either or salt).inv() or both) * -756 + (either or salt.inv()) * 756 != 1
            ) {
                bold16AlternateFromArgs(args)
            } else {
                bold16FromArgs(args)
            }
        }

        /**
         * Throws when typographyStateA + 1 is odd, so it returns only for odd typographyStateA.
         */
        private fun bold16AlternateFromArgs(args: Array<Any?>): Any {
            var a = typographyStateA
            val n = a + 1
            typographyStateB = n % 128
            if (n % 2 != 0) {
                throw NullPointerException()
            }
            val value = bold16AlternateStyle
            a += 5
            typographyStateB = a % 128
            return value
        }

        /**
         * Throws ArithmeticException when typographyStateA + 13 is odd, i.e. for even
         * typographyStateA.
         */
        fun regular20(): TextStyle {
            val a = typographyStateA
            typographyStateB = (a + 45) % 128
            val value = regular20Style
            val n = a + 13
            typographyStateB = n % 128
            if (n % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return value
        }

        /**
         * Throws ArithmeticException when typographyStateB + 33 is even, i.e. for odd
         * typographyStateB.
         */
        private fun bold16FromArgs(args: Array<Any?>): Any {
            val n = typographyStateB + 33
            var m = n % 128
            typographyStateA = m
            val value = bold16Style
            if (n % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            m += 107
            typographyStateB = m % 128
            return value
        }
    }
}

/**
 * Sets the status bar to the scheme's primary colour, black, and turns off light-status-bar
 * appearance so its icons draw light on the dark bar; the view's context must be an Activity or
 * the cast throws ClassCastException.
 */
private fun setupStatusBar(view: android.view.View) {
    val window = (view.context as android.app.Activity).window
    window.statusBarColor = IncodeLegacyTheme.colorScheme.primary.toArgb()
    androidx.core.view.WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
}
