/*
 * Hosts the combined consent screen: start puts a CombinedConsent into the launch intent, and
 * safeOnCreate reads it back, builds the view model through Koin and shows ConsentScreen inside
 * the theme and a Koin context. The intent extra key and the error message are not literals; two
 * companion decoders build them at runtime. decodeWithRounds runs 16 mixing rounds per character
 * pair, with the mixing step fetched by reflection, while decodeWithTable substitutes pairs
 * through a square character table. Both decoders go through invokeCached, which shares one
 * reflection method cache keyed by the fixed integer constants below.
 */
package com.telrofen.welcome_sdk.ui.combined_consent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telrofen.welcome_sdk.CipherCursor
import com.telrofen.welcome_sdk.PairCipherState
import com.telrofen.welcome_sdk.ReflectionRuntime
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.modules.CombinedConsent
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.combined_consent.view.ConsentScreen
import java.lang.reflect.Method
import androidx.activity.compose.setContent
import org.koin.compose.KoinContext
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * Implements the UI for the Combined Consent module.
 */
class CombinedConsentActivity : BaseActivity() {

    /**
     * Combined consent passed in the start intent, or null when it is missing.
     */
    private val consent: CombinedConsent? by lazy {
        // The key comes from decodeWithRounds, while start writes the extra under a key from
        // decodeWithTable, so both must decode to the same text or this returns null. Because the
        // property is lazy, the intent is read on first access, which happens in safeOnCreate.
        intent.getParcelableExtra<CombinedConsent>(
            decodeWithRounds(
                "",
                22,
                EXTRA_FIRST_KEY,
                EXTRA_FIRST_EXTRA,
                EXTRA_SECOND_KEY,
                EXTRA_SECOND_EXTRA
            ) { extraKeyMethodName(0, 0, 0) }.intern()
        )
    }

    /**
     * Koin injects this lazily; it supplies screenName and is also handed to the view model.
     */
    private val screenNameHolder: ScreenNameHolder by inject()

    /**
     * Assigned only after a consent is found, so reading it on the missing-consent path throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CombinedConsentViewModel

    /**
     * Custom configuration for [CombinedConsentActivity].
     */
    override val config: Config
        get() = super.config.copy(customScanningLiveData = { null })

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        // The base setup runs before anything here reads the intent or Koin.
        super.safeOnCreate(savedInstanceState)
        // With no consent, the method logs an error and returns, leaving viewModel unassigned and
        // no content set; the activity is not finished here.
        consent ?: run {
            Timber.e(
                decodeWithRounds(
                    "",
                    33,
                    LOG_FIRST_KEY,
                    LOG_FIRST_EXTRA,
                    LOG_SECOND_KEY,
                    LOG_SECOND_EXTRA
                ) { logMethodName(0, 0, 0) }.intern()
            )
            return
        }
        // The parameters are passed in this order: the consent (non-null at this point), the
        // holder, and a handler wrapping finish and onBackButtonPressed so the view model can
        // close the screen or go back.
        viewModel = getKoin().get(clazz = CombinedConsentViewModel::class, parameters = {
            parametersOf(consent, screenNameHolder, ActivityActionsHandler(::finish, ::onBackButtonPressed))
        })

        // Passing null means the composition has no parent composition context.
        setContent(null) {
            IncodeTheme.IncodeComposeTheme {
                // Makes this activity's Koin instance available to the composables under
                // ConsentScreen.
                KoinContext(getKoin()) {
                    ConsentScreen(viewModel)
                }
            }
        }
    }

    override val module: Modules
        get() = Modules.COMBINED_CONSENT

    /**
     * Read on every access, so it reflects the holder's current value rather than a value captured
     * at creation.
     */
    override val screenName: ScreenName
        get() = screenNameHolder.screenName.value

    companion object {

        /**
         * Step bytes for the three name builders below; the first output byte comes from the
         * seeds, and each later byte adds or subtracts the next step. When an array is null, the
         * builder picks a different starting value.
         */
        private var logMethodNameBytes: ByteArray? = byteArrayOf()
        private var extraKeyMethodNameBytes: ByteArray? = byteArrayOf()
        private var tableMethodNameBytes: ByteArray? = byteArrayOf()

        /**
         * When non-null, every character is passed through the table-char method before use; when
         * null, the table stays null.
         */
        private var cipherTable: CharArray? = charArrayOf()
        /**
         * Passed through the same table-char method to produce the table width.
         */
        private const val TABLE_WIDTH_SEED = '\u3d25'

        /**
         * Key and extra characters for decoding the missing-consent log message; the keys go
         * through maskedKey, and the extras go straight to the round method.
         */
        private const val LOG_FIRST_KEY = '\u8b64'
        private const val LOG_FIRST_EXTRA = '\ua67b'
        private const val LOG_SECOND_KEY = '\u232d'
        private const val LOG_SECOND_EXTRA = '\uaea3'

        /**
         * Key and extra characters for decoding the intent extra key that consent is read with.
         */
        private const val EXTRA_FIRST_KEY = '\u7834'
        private const val EXTRA_FIRST_EXTRA = '\ub933'
        private const val EXTRA_SECOND_KEY = '\u6946'
        private const val EXTRA_SECOND_EXTRA = '\u6cff'

        /**
         * XORed with each round key in maskedKey.
         */
        private const val ROUND_KEY_MASK = 0x269811d54874b57L

        /**
         * Cache keys into ReflectionRuntime.methodCache, one per reflected helper.
         */
        private const val ROUND_METHOD_CACHE_KEY = 69171044
        private const val ADVANCE_METHOD_CACHE_KEY = 1422982868
        private const val TABLE_CHAR_METHOD_CACHE_KEY = -908312303
        private const val LOCATE_METHOD_CACHE_KEY = 543386533
        private const val PAIR_INDEX_METHOD_CACHE_KEY = -1493086979

        /**
         * Exposed as a static method to Java callers; builds an explicit intent for this activity
         * carrying the consent as a parcelable extra.
         */
        @JvmStatic
        fun start(context: Context, consent: CombinedConsent) {
            context.startActivity(Intent(context, CombinedConsentActivity::class.java).apply {
                // Shift 87 and length 22 decode the extra key that the consent property must
                // match.
                putExtra(decodeWithTable(87, 22, "").intern(), consent)
            })
        }

        /**
         * Looks up a method in the shared reflection cache, loading it on a miss, and invokes it
         * statically. Invocation failures are rethrown as their cause when there is one.
         */
        private fun invokeCached(cacheKey: Int, lookup: () -> Method, vararg args: Any?): Any? {
            try {
                val cache = ReflectionRuntime.methodCache
                // On a miss, the lookup runs and its Method is stored, so later calls with the
                // same key skip the reflective lookup.
                var method = cache[cacheKey]
                if (method == null) {
                    method = lookup()
                    cache[cacheKey] = method
                }
                // A null receiver works only for static methods.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the target in InvocationTargetException,
                // so the cause is rethrown to surface the real error.
                throw e.cause ?: e
            }
        }

        /** Builds a string from bytes, each byte taken as an unsigned character. */
        private fun latin1String(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })

        /**
         * Builds size bytes as a running sum that starts at value and adds source[index] after
         * each write. With all seeds 0, size is 1, so one byte of value 106 is written and source
         * is never read; with a null source, the first value becomes size + index.
         */
        private fun logMethodName(valueSeed: Int, sizeSeed: Int, indexSeed: Int): String {
            val source = logMethodNameBytes
            var value = 106 - valueSeed * 4
            val size = 1 - sizeSeed * 4
            var index = 3 - indexSeed * 2
            val result = ByteArray(size)
            if (source == null) {
                value = size + index
            }
            var written = 0
            while (true) {
                result[written] = value.toByte()
                written++
                index++
                if (written == size) {
                    return latin1String(result)
                }
                value += source!![index]
            }
        }

        /**
         * Same running-sum scheme as logMethodName, but it reads the step before advancing index.
         * With seeds 0, the values are size 1, value 106 and index 4; a null source shifts value
         * to 110 and index to 5.
         */
        private fun extraKeyMethodName(indexSeed: Int, sizeSeed: Int, valueSeed: Int): String {
            val source = extraKeyMethodNameBytes
            val size = 1 - sizeSeed * 3
            var value = 106 - valueSeed * 2
            var index = indexSeed * 4 + 4
            val result = ByteArray(size)
            if (source == null) {
                value += index
                index++
            }
            var written = 0
            while (true) {
                val next = written + 1
                result[written] = value.toByte()
                if (next == size) {
                    return latin1String(result)
                }
                val step = source!![index]
                index++
                written = next
                value += step
            }
        }

        /**
         * Running difference: each later byte subtracts source[index]. valueSeed shifts the first
         * byte, so with size 1 the calls (0,0,0), (0,0,8) and (0,0,5) yield single bytes 113, 121
         * and 118, giving three distinct method names.
         */
        private fun tableMethodName(indexSeed: Int, sizeSeed: Int, valueSeed: Int): String {
            var index = 4 - indexSeed * 2
            var value = valueSeed + 113
            val source = tableMethodNameBytes
            val size = 1 - sizeSeed * 4
            val result = ByteArray(size)
            if (source == null) {
                value = size - index
                index++
            }
            var written = 0
            while (true) {
                val next = written + 1
                result[written] = value.toByte()
                if (next == size) {
                    return latin1String(result)
                }
                value -= source!![index]
                index++
                written = next
            }
        }

        /**
         * Widens the key to Long for the XOR, then truncates through Int to Char, so the result is
         * always in 0..65535.
         */
        private fun maskedKey(key: Char): Int = (key.code.toLong() xor ROUND_KEY_MASK).toInt().toChar().code

        /**
         * Decodes [encoded] two characters at a time through 16 rounds whose mixing step is
         * looked up by reflection, and returns the first [length] characters.
         */
        private fun decodeWithRounds(
            encoded: String,
            length: Int,
            firstKey: Char,
            firstExtra: Char,
            secondKey: Char,
            secondExtra: Char,
            roundMethodName: () -> String
        ): String {
            // The loop reads chars[start + 1], so encoded must have even length, and length must
            // not exceed encoded.length for the final String call.
            val chars = encoded.toCharArray()
            val cursor = CipherCursor()
            val decoded = CharArray(chars.size)
            cursor.position = 0
            val pair = CharArray(2)
            // The name lambda runs only on a cache miss; because the cache key is fixed, the
            // method found by the first miss is reused later even when a different roundMethodName
            // is passed.
            val roundLookup = {
                (ReflectionRuntime.loadClass(10527.toChar(), 3157, 38) as Class<*>).getMethod(
                    roundMethodName(),
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
            }
            while (cursor.position < chars.size) {
                val start = cursor.position
                pair[0] = chars[start]
                pair[1] = chars[start + 1]
                // sum drops by 40503 after each of the 16 rounds, so it goes from 58224 to 58224 -
                // 16 * 40503 = -589824.
                var sum = 58224
                for (round in 0 until 16) {
                    val second = pair[1]
                    val first = pair[0]
                    // Mixes the first character with the running sum and the masked first key; the
                    // round method combines this with the second character, first >>> 5 and the
                    // first extra.
                    val firstMix = (first.code + sum) xor ((first.code shl 4) + maskedKey(firstKey))
                    val newSecond = invokeCached(
                        ROUND_METHOD_CACHE_KEY,
                        roundLookup,
                        second.code,
                        firstMix,
                        first.code ushr 5,
                        firstExtra.code
                    ) as Char
                    // The second half is updated before the first, and the first half's mix uses
                    // the new second, so swapping these steps changes every output pair.
                    pair[1] = newSecond
                    val other = pair[0]
                    val secondMix = (newSecond.code + sum) xor ((newSecond.code shl 4) + maskedKey(secondKey))
                    pair[0] = invokeCached(
                        ROUND_METHOD_CACHE_KEY,
                        roundLookup,
                        other.code,
                        secondMix,
                        newSecond.code ushr 5,
                        secondExtra.code
                    ) as Char
                    sum -= 40503
                }
                val position = cursor.position
                decoded[position] = pair[0]
                decoded[position + 1] = pair[1]
                // The loop ends only if this reflected call moves cursor.position forward, by two
                // characters per pair to keep the pair reads aligned.
                invokeCached(ADVANCE_METHOD_CACHE_KEY, {
                    (ReflectionRuntime.loadClass(0.toChar(), 71, 78) as Class<*>)
                        .getMethod("", Any::class.java, Any::class.java)
                }, cursor, cursor)
            }
            return String(decoded, 0, length)
        }

        /**
         * A static method taking an int and returning a Char; it transforms table entries and the
         * width seed.
         */
        private fun tableCharMethod(): Method =
            (ReflectionRuntime.loadClass(0.toChar(), 869, 79) as Class<*>)
                .getMethod(tableMethodName(0, 0, 0), Int::class.javaPrimitiveType)

        /**
         * Its Int result is compared with state.secondColumn, and the branches then read the row
         * and column fields of state.
         */
        private fun locateMethod(): Method {
            val intType = Int::class.javaPrimitiveType
            val objectType = Any::class.java
            return (ReflectionRuntime.loadClass(63047.toChar(), 3195, 64) as Class<*>).getMethod(
                tableMethodName(0, 0, 8),
                objectType, objectType, intType,
                objectType, objectType, intType,
                objectType, objectType, intType,
                objectType, objectType, intType,
                objectType
            )
        }

        /**
         * Returns an Int used as a flat index into the table for the first character of a pair.
         */
        private fun pairIndexMethod(): Method {
            val intType = Int::class.javaPrimitiveType
            val objectType = Any::class.java
            return (ReflectionRuntime.loadClass(23722.toChar(), 3346, 36) as Class<*>).getMethod(
                tableMethodName(0, 0, 5),
                objectType, objectType, intType, intType,
                objectType, objectType, intType, intType,
                objectType, intType, objectType
            )
        }

        /**
         * Decodes [encoded] by substituting character pairs through a square character table,
         * then masks every character of the result.
         */
        private fun decodeWithTable(shift: Byte, length: Int, encoded: String): String {
            val chars = encoded.toCharArray()
            val state = PairCipherState()
            var table = cipherTable
            // Each table entry is replaced by its transformed character in a fresh array;
            // cipherTable itself is not modified.
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (index in table.indices) {
                    decodedTable[index] =
                        invokeCached(TABLE_CHAR_METHOD_CACHE_KEY, ::tableCharMethod, table[index].code) as Char
                }
                table = decodedTable
            }
            // The table is read as rows of this width, so entry (row, column) is at row * width +
            // column.
            val width = (invokeCached(TABLE_CHAR_METHOD_CACHE_KEY, ::tableCharMethod, TABLE_WIDTH_SEED.code) as Char).code
            val decoded = CharArray(length)
            val pairedLength: Int
            // An odd length leaves the last character unpaired; it only has shift subtracted. For
            // example, length 5 pairs indices 0 to 3 and shifts index 4.
            if (length % 2 != 0) {
                pairedLength = length - 1
                decoded[pairedLength] = (chars[pairedLength].code - shift).toChar()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    val index = state.index
                    val first = chars[index]
                    state.first = first
                    val second = chars[index + 1]
                    state.second = second
                    // A pair of identical characters skips the table and only has shift
                    // subtracted.
                    if (first == second) {
                        decoded[index] = (first.code - shift).toChar()
                        decoded[index + 1] = (second.code - shift).toChar()
                    } else {
                        val located = invokeCached(
                            LOCATE_METHOD_CACHE_KEY,
                            ::locateMethod,
                            state, state, width,
                            state, state, width,
                            state, state, width,
                            state, state, width,
                            state
                        ) as Int
                        val secondColumn = state.secondColumn
                        if (located == secondColumn) {
                            val firstIndex = invokeCached(
                                PAIR_INDEX_METHOD_CACHE_KEY,
                                ::pairIndexMethod,
                                state, state, width, width,
                                state, state, width, width,
                                state, width, state
                            ) as Int
                            val secondIndex = state.secondRow * width + state.secondColumn
                            val target = state.index
                            decoded[target] = table!![firstIndex]
                            decoded[target + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // Same row: each column moves one step left, wrapping around, so with
                            // width 5 column 0 becomes (0 + 5 - 1) % 5 = 4. The new columns are
                            // also written back to state.
                            if (firstRow == secondRow) {
                                state.firstColumn = (state.firstColumn + width - 1) % width
                                val firstColumn = state.firstColumn
                                state.secondColumn = (secondColumn + width - 1) % width
                                val shiftedSecondColumn = state.secondColumn
                                val target = state.index
                                decoded[target] = table!![firstRow * width + firstColumn]
                                decoded[target + 1] = table[secondRow * width + shiftedSecondColumn]
                            } else {
                                // Different rows and columns: each character keeps its row and
                                // takes the other character's column.
                                val secondIndex = secondRow * width + state.firstColumn
                                val target = state.index
                                decoded[target] = table!![firstRow * width + secondColumn]
                                decoded[target + 1] = table[secondIndex]
                            }
                        }
                    }
                    state.index += 2
                }
            }
            // Every character is XORed with 0x359a, including the unpaired and identical-pair
            // ones.
            for (position in 0 until length) {
                decoded[position] = (decoded[position].code xor 0x359a).toChar()
            }
            return String(decoded)
        }
    }

}
