/*
 * Runs the custom watchlist check through the repository and reports the outcome to the view: a
 * SUCCESS result carrying the repository's isSuccess flag, or an ERROR result after the throwable
 * is logged. publishResult forwards a result to the SDK singleton's customWatchlistBus. The
 * companion object builds the log message at run time. It reads key-masked tables and calls helper
 * methods that are found by reflection and cached by integer id in ReflectionCache. All
 * subscriptions share one CompositeDisposable that onDestroy disposes, and RxJava disposes
 * anything added to it after that at once.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.CustomWatchlistResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import java.lang.reflect.Method
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

internal class CustomWatchlistPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: CustomWatchlistContract.View
) : BaseModulePresenter(view), CustomWatchlistContract.Presenter {
    /**
     * Holds every subscription started by processCustomWatchlist, so onDestroy can cancel pending
     * work before a callback reaches a destroyed view.
     */
    private val disposables = CompositeDisposable()
    override fun onDestroy() {
        disposables.dispose()
    }

    override fun processCustomWatchlist() {
        // Work is subscribed on Schedulers.io and observed on the Android main thread, so both
        // view callbacks run on the UI thread.
        disposables.add(repository.processCustomWatchlist()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { customWatchlistResult -> view.onCustomWatchlistProcessed(CustomWatchlistResult(ResultCode.SUCCESS, customWatchlistResult.isSuccess())) },
                { throwable -> handleError(throwable) }
            ))
    }

    override fun publishResult(result: CustomWatchlistResult) {
        // Delegates to the base presenter's bus overload, passing the singleton's watchlist bus.
        publishResult(IncodeWelcome.getInstance().customWatchlistBus, result)
    }

    /**
     * Logs first and then reports failure, so the view always gets a callback even when the
     * repository stream errors.
     */
    private fun handleError(throwable: Throwable) {
        timber.log.Timber.e(
            throwable,
            decryptString(
                1050041397 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                (View.MeasureSpec.getSize(0) - 87).toShort(),
                1929757564 - (KeyEvent.getMaxKeyCode() shr 16),
                KeyEvent.getModifierMetaStateMask().toByte() - 3,
                TextUtils.indexOf("", "", 0).toByte()
            ).intern()
        )
        view.onCustomWatchlistProcessed(CustomWatchlistResult(ResultCode.ERROR))
    }

    companion object {
        // Mask 0xace2d16f4216e7b1 that hides the keys and table entries below
        private const val XOR_KEY = -0x531d2e90bde9184fL
        private val methodNameBytes: ByteArray? = ByteArray(0)
        private var shortTable: ShortArray? = null
        /**
         * keyA, keyB and keyC are passed raw to the reflective helpers, and keyA and keyB are also
         * XORed with XOR_KEY to act as an index offset and an addend.
         */
        private var keyA: Int = -823338187
        private var keyB: Int = 1108797362
        private var keyC: Int = -2088811585
        private var byteTable: ByteArray? = ByteArray(0)

        // Rethrows the underlying cause of a failed reflective call
        private inline fun <T> unwrapCause(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Reflection wraps a helper's exception in InvocationTargetException, so
                // rethrowing the cause surfaces the helper's own exception, or the original
                // throwable when no cause exists.
                throw e.cause ?: e
            }

        // Builds a method name from the bytes of methodNameBytes
        private fun decodeName(first: Int, second: Short, third: Byte): String {
            // Output length is 1 - 3*first, the first byte is 101 - 4*second, and each later byte
            // is the previous value minus the next source byte, read from index 2*third+4. For
            // example, first=-1, second=0, third=0 gives 4 bytes: 101, then three subtractions of
            // source[4], source[5] and source[6].
            val step = first * 3
            var value = 101 - second * 4
            var position = third * 2 + 4
            val source = methodNameBytes
            val result = ByteArray(1 - step)
            val last = 0 - step
            var index: Int
            if (source == null) {
                position++
                index = 0
                value = -last + value
            } else {
                index = 0
            }
            // Writes one byte per pass and returns right after writing index last, so the output
            // holds exactly last+1 bytes, each mapped to one ISO-8859-1 character.
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                val b = source!![position]
                position++
                value = -b + value
            }
        }

        /**
         * Gets the output length from a reflective helper called with size and keyB. A result of
         * -1 sets reversed and recomputes the length from a masked table entry: from byteTable at
         * a second helper's index when byteTable exists, otherwise from shortTable. Each output
         * character after the first is the previous character's code plus (unmasked entry + slot)
         * xor mask, with entries read backwards from state.index.
         */
        private fun decryptString(types: Int, slot: Short, space: Int, size: Int, mask: Byte): String {
            val state = DecodeState()
            val builder = StringBuilder()
            val keyValue = keyB
            var length: Int = unwrapCause {
                // The Method is resolved once and cached under this id, and the lookup further
                // down uses the same id, so both reuse one Method.
                var method = ReflectionCache.methodCache.get(-1004482497)
                if (method == null) {
                    val target = ReflectionCache.resolveClass(
                        (10527 - KeyEvent.getDeadChar(0, 0)).toChar(),
                        3157 - View.combineMeasuredStates(0, 0),
                        38 - (ViewConfiguration.getTapTimeout() shr 16)
                    ) as Class<*>
                    // All three decodeName arguments come from the single byte methodNameBytes[1].
                    val nameKey = methodNameBytes!![1]
                    method = target.getMethod(
                        decodeName(nameKey.toInt(), nameKey.toShort(), nameKey),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache.put(-1004482497, method)
                }
                (method as Method).invoke(null, size, keyValue) as Int
            }
            // reversed is added into the starting index below, shifting the backward read by one
            // when the -1 path was taken.
            val reversed = if (length == -1) 1 else 0
            if (reversed != 0) {
                var table = byteTable
                if (table != null) {
                    val tableSize = table.size
                    val decoded = ByteArray(tableSize)
                    for (position in 0 until tableSize) {
                        val raw = table[position]
                        // Each byteTable entry is passed through a one-argument helper, but only
                        // the local copy is replaced, and the length below still indexes byteTable
                        // directly.
                        decoded[position] = unwrapCause {
                            var method = ReflectionCache.methodCache.get(-1821163606)
                            if (method == null) {
                                val target = ReflectionCache.resolveClass(
                                    (10527 - View.MeasureSpec.getMode(0)).toChar(),
                                    3157 - TextUtils.indexOf("", "", 0, 0),
                                    ExpandableListView.getPackedPositionGroup(0L) + 38
                                ) as Class<*>
                                val nameKey = methodNameBytes!![1]
                                method = target.getMethod(
                                    decodeName(nameKey.toInt(), (nameKey + 1).toByte().toShort(), nameKey),
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methodCache.put(-1821163606, method)
                            }
                            (method as Method).invoke(null, raw.toInt()) as Byte
                        }
                    }
                    table = decoded
                }
                if (table != null) {
                    val keyValueA = keyA
                    val index: Int = unwrapCause {
                        var method = ReflectionCache.methodCache.get(-1004482497)
                        if (method == null) {
                            val target = ReflectionCache.resolveClass(
                                (10527 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                                TextUtils.indexOf("", '0') + 3158,
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 38
                            ) as Class<*>
                            val nameKey = methodNameBytes!![1]
                            method = target.getMethod(
                                decodeName(nameKey.toInt(), nameKey.toShort(), nameKey),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(-1004482497, method)
                        }
                        (method as Method).invoke(null, space, keyValueA) as Int
                    }
                    // The sum is truncated to a byte, so length falls in -128..127.
                    length = ((byteTable!![index].toLong() xor XOR_KEY).toInt().toByte() +
                            (keyB.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // Without byteTable, the entry comes from shortTable at space plus the
                    // unmasked keyA, and the sum is truncated to a short.
                    length = ((shortTable!![space + (keyA.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort() +
                            (keyB.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or below skips decoding, so the method returns an empty string.
            if (length > 0) {
                // The index starts at the far end of the run because the loop below decrements it
                // on each read.
                state.index = space + length - 2 + (keyA.toLong() xor XOR_KEY).toInt() + reversed
                val keyValueC = keyC
                val appended = unwrapCause {
                    var method = ReflectionCache.methodCache.get(-1853122196)
                    if (method == null) {
                        val target = ReflectionCache.resolveClass(
                            (17297 - TextUtils.getOffsetAfter("", 0)).toChar(),
                            Color.green(0) + 222,
                            75 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        ) as Class<*>
                        // The helper takes the decode state, types, keyC and the builder, and its
                        // return value is cast back to a StringBuilder.
                        method = target.getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionCache.methodCache.put(-1853122196, method)
                    }
                    (method as Method).invoke(null, state, types, keyValueC, builder)
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    val tableSize = table.size
                    val decoded = ByteArray(tableSize)
                    var position = 0
                    while (position < tableSize) {
                        decoded[position] = (table[position].toLong() xor XOR_KEY).toInt().toByte()
                        position++
                    }
                    table = decoded
                }
                // The decoded copy is used only to test whether byteTable is null, and the loop
                // reads byteTable or shortTable directly.
                val useBytes = table != null
                state.count = 1
                // count starts at 1 because the first character is already appended, so exactly
                // length characters are produced.
                while (state.count < length) {
                    if (useBytes) {
                        val value = (byteTable!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        // value + slot is truncated to a signed byte before the xor with the
                        // sign-extended mask. For example, previous 'A' (65), an unmasked entry of
                        // 2, slot 0 and mask 0 give 67, which is 'C'.
                        state.current = (state.previous.code + ((value + slot).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((value + slot).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }
    }
}
