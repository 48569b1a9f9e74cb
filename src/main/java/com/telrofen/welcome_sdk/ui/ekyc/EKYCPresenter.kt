/*
 * Submits an eKYC form through the repository on an I/O thread and handles the outcome on the main
 * thread, where the view is updated, a screen event is sent and a result is published on the SDK
 * singleton's eKYC bus. Each subscription goes into a CompositeDisposable that onDestroy disposes,
 * so callbacks stop once the screen is torn down. The messages logged for both outcomes are built
 * at run time by companion helpers that walk stored arrays and call static methods looked up by
 * reflection. Each looked-up Method is cached in a shared registry under an integer key, so its
 * lookup lambda runs once per key. A no-network failure offers a retry that reruns the same form
 * instead of publishing a result.
 */
package com.telrofen.welcome_sdk.ui.ekyc

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherCursor
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionRegistry
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.EKYCResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method

/**
 * Presenter bound to the view contract and the repository; BaseModulePresenter receives the same
 * view.
 */
class EKYCPresenter(
    private val view: EKYCContract.View,
    private val repo: IncodeWelcomeRepository
) : BaseModulePresenter(view), EKYCContract.Presenter {

    /**
     * Holds every request subscription so onDestroy can cancel them together; with RxJava,
     * anything added after dispose is disposed at once.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        // Disposing drops in-flight checks, so neither subscribe callback touches the view after
        // it is gone.
        disposables.dispose()
    }

    /**
     * Shows loading first; the repository work only starts when subscribe is called below.
     */
    override fun processEkycForm(ekycForm: EKYCForm) {

        view.showLoading()

        // subscribeOn runs the repository call on the I/O scheduler, and observeOn moves map and
        // both callbacks to the main thread, which the view calls need.
        val disposable =
            repo.processEKYCChecks(ekycForm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.getResultChecks() }
                .subscribe(
                    {
                        // The mapped checks value is not read here; reaching this callback is what
                        // marks success.
                        EventUtils.sendScreenOpened(repo, ScreenName.EKYC_SUCCEEDED, Modules.EXTERNAL_VERIFICATION)
                        view.showResult(true)

                        // uptimeMillis is positive, so compareTo yields 1 and the offset argument
                        // becomes 0; the decoded message is interned before logging.
                        Timber.d(
                            decodeSuccessMessage(
                                33 - TextUtils.lastIndexOf("", '0', 0, 0),
                                View.resolveSize(0, 0).toChar(),
                                SystemClock.uptimeMillis().compareTo(0L) - 1
                            ).intern()
                        )

                        // Publishing on the singleton's eKYC bus hands the outcome to whoever
                        // listens for it.
                        publishResult(
                            IncodeWelcome.getInstance().ekycBus,
                            EKYCResult(
                                ResultCode.SUCCESS
                            )
                        )
                    },
                    {
                        // The throwable is logged along with the message; elapsedRealtime is
                        // positive, so the mask argument is 1 - 85 = -84 as a byte.
                        Timber.e(
                            it,
                            decodeFailureMessage(
                                KeyEvent.normalizeMetaState(0) - 1546936186,
                                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toShort(),
                                540448244 - (Process.myTid() shr 22),
                                -46 - TextUtils.getCapsMode("", 0, 0),
                                (SystemClock.elapsedRealtime().compareTo(0L) - 85).toByte()
                            ).intern()
                        )

                        // A missing connection publishes nothing; the retry action calls
                        // processEkycForm again with the same form, which adds a fresh
                        // subscription.
                        if (it is NoConnectivityException)
                            view.showNoNetworkMessage { processEkycForm(ekycForm) }
                        else {
                            // Any other error sends the failed-screen event and publishes an
                            // EKYCResult that carries the throwable.
                            EventUtils.sendScreenOpened(repo, ScreenName.EKYC_FAILED, Modules.EXTERNAL_VERIFICATION)

                            view.showResult(true)

                            publishResult(
                                IncodeWelcome.getInstance().ekycBus,
                                EKYCResult(
                                    ResultCode.SUCCESS,
                                    it
                                )
                            )
                        }
                    }
                )

        // Added so onDestroy can dispose it.
        disposables.add(disposable)
    }

    private companion object {
        /**
         * Mask for the failure decoder: table entries and the offset and length keys are XORed
         * with it, then truncated to Int and to Byte or Short.
         */
        private const val XOR_KEY = -0x531d2e90bde9184fL

        /**
         * Inputs for decodeSuccessMessage: SUCCESS_CHARS is indexed by offset plus position, and
         * SUCCESS_SEED goes into every mixing call.
         */
        private val SUCCESS_CHARS = charArrayOf()
        private const val SUCCESS_SEED = 5041053145604334926L
        private val SUCCESS_NAME_BYTES: ByteArray? = byteArrayOf()

        /**
         * Inputs for decodeFailureMessage: FAILURE_BYTES is read when it is non-null, otherwise
         * FAILURE_SHORTS, and the keys are XORed with XOR_KEY before use.
         */
        private val FAILURE_BYTES: ByteArray? = byteArrayOf()
        private val FAILURE_SHORTS: ShortArray? = null
        private const val FAILURE_OFFSET_KEY = -1646293571
        private const val FAILURE_LENGTH_KEY = 1108797340
        private const val FAILURE_STEP_KEY = 505591820
        private val FAILURE_NAME_BYTES: ByteArray? = byteArrayOf()

        // Rethrows the cause of a failed reflective call when there is one
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // A reflective invoke wraps the target's exception in InvocationTargetException,
                // so rethrowing the cause surfaces the original error; a throwable with no cause
                // is rethrown as is.
                throw e.cause ?: e
            }

        // Looks a method up once and keeps it in the shared cache
        private inline fun cachedMethod(key: Int, lookup: () -> Method): Method {
            // The registry cache is shared, so each reflected method needs its own key; a reused
            // key returns whatever Method was stored first.
            val cache = ReflectionRegistry.methodCache
            var method = cache[key]
            // A null entry means the method has not been looked up yet; only then does the lookup
            // lambda and its platform calls run.
            if (method == null) {
                method = lookup()
                cache[key] = method
            }
            return method as Method
        }

        /**
         * Delegates to the registry with a marker char, a start and a length, and casts the result
         * to a Class.
         */
        private fun loadClass(marker: Char, start: Int, length: Int): Class<*> =
            ReflectionRegistry.loadClass(marker, start, length) as Class<*>

        // Builds a string whose chars take each byte as their low byte
        private fun hibyteString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        /**
         * With the arguments (0, -1, 0) used here, last is 0, so the loop returns a one-char
         * string after the first store and never indexes data.
         */
        private fun successMethodName(base: Int, offset: Int, count: Int): String {
            var value = base * 4 + 98
            val data = SUCCESS_NAME_BYTES
            val last = count * 3
            var position = offset + 4
            val out = ByteArray(last + 1)
            // With no table, the starting value is replaced by last minus position.
            if (data == null) {
                value = -position + last
            }
            var index = 0
            // Each pass stores the running value and then subtracts the next table byte, so the
            // result has count * 3 + 1 chars.
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    return hibyteString(out)
                }
                index++
                position++
                value = -data!![position] + value
            }
        }

        /**
         * Mirrors successMethodName but adds each byte and yields count * 2 + 1 chars; with count
         * 0 it also returns before reading data.
         */
        private fun failureMethodName(base: Int, offset: Int, count: Int): String {
            val last = count * 2
            var position = offset + 4
            val data = FAILURE_NAME_BYTES
            var value = base * 4 + 97
            val out = ByteArray(last + 1)
            if (data == null) {
                value += last
            }
            var index = 0
            while (true) {
                position++
                out[index] = value.toByte()
                if (index == last) {
                    return hibyteString(out)
                }
                // position was already advanced at the top of the pass, so this reads the byte
                // after the one used for the previous step.
                value += data!![position]
                index++
            }
        }

        // Decodes the message logged after the checks succeed
        private fun decodeSuccessMessage(count: Int, key: Char, offset: Int): String {
            // The loop never increments cursor.index itself; it relies on the reflective call that
            // receives the cursor to advance it.
            val cursor = DecodeCursor()
            // The first pass fills mixed, and the second pass turns it into chars.
            val mixed = LongArray(count)
            cursor.index = 0
            while (cursor.index < count) {
                val position = cursor.index
                // Needs offset + count to be no larger than SUCCESS_CHARS.size, or this read
                // throws.
                val encoded = SUCCESS_CHARS[offset + position]
                val decoded = unwrapped {
                    cachedMethod(-466585273) {
                        // These platform values are computed only on the first lookup for this
                        // key.
                        val marker = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        loadClass(
                            marker,
                            elapsedRealtimeNanos.compareTo(0L) + 368,
                            Color.alpha(0) + 75
                        ).getMethod("", Int::class.javaPrimitiveType)
                    }.invoke(null, encoded.code) as Long
                }
                // Passing the loop index as the step makes each position mix differently with the
                // same seed and key.
                val step = cursor.index.toLong()
                val value = unwrapped {
                    cachedMethod(1534712855) {
                        loadClass(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            595 - View.getDefaultSize(0, 0),
                            74 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        ).getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    }.invoke(null, decoded, step, SUCCESS_SEED, key.code) as Long
                }
                mixed[position] = value
                // Advances cursor.index; without this call the while loop would never end.
                unwrapped {
                    cachedMethod(-1192969669) {
                        loadClass(
                            (View.resolveSizeAndState(0, 0, 0) + 52109).toChar(),
                            3419 - (Process.myPid() shr 22),
                            View.MeasureSpec.getMode(0) + 52
                        ).getMethod(successMethodName(0, -1, 0), Any::class.java, Any::class.java)
                    }.invoke(null, cursor, cursor)
                }
            }

            // Each Long is narrowed to Int and then to Char, which keeps its low 16 bits.
            val chars = CharArray(count)
            cursor.index = 0
            while (cursor.index < count) {
                val position = cursor.index
                chars[position] = mixed[position].toInt().toChar()
                // Uses the same cache key as the first loop, which already stored the method
                // whenever count is positive, so this lookup lambda does not normally run.
                unwrapped {
                    cachedMethod(-1192969669) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        loadClass(
                            (52110 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1)).toChar(),
                            3419 - (ViewConfiguration.getTapTimeout() shr 16),
                            ImageFormat.getBitsPerPixel(0) + 53
                        ).getMethod(successMethodName(0, -1, 0), Any::class.java, Any::class.java)
                    }.invoke(null, cursor, cursor)
                }
            }
            // With count 0 neither loop runs and the result is an empty string.
            return String(chars)
        }

        // Decodes the message logged when the checks fail
        private fun decodeFailureMessage(step: Int, shift: Short, offset: Int, seed: Int, mask: Byte): String {
            // The cursor carries position, count and the current and previous chars between the
            // reflective step call and the loop below.
            val cursor = CipherCursor()
            val builder = StringBuilder()
            val lengthKey = FAILURE_LENGTH_KEY
            // Length comes from a two-int reflective call on seed and FAILURE_LENGTH_KEY; a result
            // of -1 means it must instead be read from a table.
            var length = unwrapped {
                cachedMethod(-1004482497) {
                    loadClass(
                        (10527 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                        3157 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        38 - TextUtils.getOffsetBefore("", 0)
                    ).getMethod(failureMethodName(1, -1, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                }.invoke(null, seed, lengthKey) as Int
            }
            // Remembered because the start position below shifts by one on this path.
            val readsTable = length == -1
            if (readsTable) {
                var table = FAILURE_BYTES
                if (table != null) {
                    // Each byte passes through a one-int reflective call, and the results replace
                    // table.
                    val copy = ByteArray(table.size)
                    for (index in table.indices) {
                        val encoded = table[index]
                        copy[index] = unwrapped {
                            cachedMethod(-1821163606) {
                                loadClass(
                                    ((ViewConfiguration.getEdgeSlop() shr 16) + 10527).toChar(),
                                    TextUtils.getOffsetBefore("", 0) + 3157,
                                    38 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                                ).getMethod(failureMethodName(0, -1, 0), Int::class.javaPrimitiveType)
                            }.invoke(null, encoded.toInt()) as Byte
                        }
                    }
                    table = copy
                }
                // The byte path reads the entry at an index computed by reflection from offset,
                // while the short path reads at offset plus the decoded offset key; each adds the
                // decoded length key and truncates.
                length = if (table != null) {
                    val index = unwrapped {
                        cachedMethod(-1004482497) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
                            loadClass(
                                (10527 - (if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1)).toChar(),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 3157,
                                -16777178 - Color.rgb(0, 0, 0)
                            ).getMethod(failureMethodName(1, -1, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        }.invoke(null, offset, FAILURE_OFFSET_KEY) as Int
                    }
                    ((FAILURE_BYTES!![index].toLong() xor XOR_KEY).toInt().toByte() +
                            (FAILURE_LENGTH_KEY.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    ((FAILURE_SHORTS!![offset + (FAILURE_OFFSET_KEY.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (FAILURE_LENGTH_KEY.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less yields an empty string.
            if (length > 0) {
                // Decoding walks backward from this start, and the table path begins one entry
                // further along.
                cursor.position = offset + length - 2 + (FAILURE_OFFSET_KEY.toLong() xor XOR_KEY).toInt() +
                        (if (readsTable) 1 else 0)
                // The step call gets the cursor, step, step key and builder; its result is cast to
                // StringBuilder and receives cursor.current as the first char.
                val target = unwrapped {
                    cachedMethod(-1853122196) {
                        val marker = (TextUtils.indexOf("", '0', 0, 0) + 17298).toChar()
                        val start = 222 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        loadClass(
                            marker,
                            start,
                            zoomControlsTimeout.compareTo(0L) + 74
                        ).getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                    }.invoke(null, cursor, step, FAILURE_STEP_KEY, builder)
                }
                (target as StringBuilder).append(cursor.current)
                // The previous char seeds the running sum for every later char.
                cursor.previous = cursor.current
                var table = FAILURE_BYTES
                if (table != null) {
                    val copy = ByteArray(table.size)
                    for (index in table.indices) {
                        copy[index] = (table[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    table = copy
                }
                // Chooses bytes over shorts for the whole loop.
                val readsBytes = table != null
                cursor.count = 1
                // Each char is the previous char plus ((entry + shift) truncated, XOR mask); for
                // example, previous 100, entry 5, shift 0 and mask 1 give 100 + (5 xor 1) = 104,
                // and position-- reads the entry before stepping back.
                while (cursor.count < length) {
                    if (readsBytes) {
                        val encoded = (FAILURE_BYTES!![cursor.position--].toLong() xor XOR_KEY).toInt().toByte()
                        cursor.current = (cursor.previous.code + ((encoded + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val encoded = (FAILURE_SHORTS!![cursor.position--].toLong() xor XOR_KEY).toInt().toShort()
                        cursor.current = (cursor.previous.code + ((encoded + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(cursor.current)
                    cursor.previous = cursor.current
                    // The loop stops after length chars, counting the first one appended above.
                    cursor.count = cursor.count + 1
                }
            }
            // The builder holds every char appended by the step call and the loop.
            return builder.toString()
        }
    }
}
