/*
 * Sends a user's consent decision for a session to the repository and turns the outcome into a
 * UserConsentResult posted on the user-consent bus. submitUserConsent wraps the upload in a
 * listener: acceptance becomes SUCCESS, refusal becomes USER_CANCELLED, and a stream error becomes
 * ERROR. The upload runs on the IO scheduler and delivers on the Android main thread. It is held
 * in a CompositeDisposable that onDestroy disposes. On error, the log message is rebuilt by
 * LogMessageDecoder from encoded input, a character table, an offset and a key obtained by a
 * reflective call.
 */
package com.telrofen.welcome_sdk.ui.user_consent

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.UserConsentResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import java.lang.reflect.Method
import java.nio.charset.Charset
import javax.inject.Inject
import timber.log.Timber
import io.reactivex.disposables.CompositeDisposable

/**
 * The view is passed straight to BaseModulePresenter; the repository is kept for the consent
 * upload.
 */
class UserConsentPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    view: UserConsentContract.View
) : BaseModulePresenter(view), UserConsentContract.Presenter {

    /**
     * Owns the upload subscription. After onDestroy the container is disposed, so RxJava disposes
     * any subscription added later right away.
     */
    private val disposables = CompositeDisposable()

    /**
     * Cancels an upload still in flight, so neither listener callback runs after this.
     */
    override fun onDestroy() {
        disposables.dispose()
    }

    /**
     * For example, accepted = false and a successful upload publishes USER_CANCELLED, not SUCCESS.
     * The decision only picks the result code; the upload itself is the same.
     */
    override fun submitUserConsent(sessionId: String, consentId: String, accepted: Boolean) {
        uploadUserConsent(sessionId, consentId, accepted, object : IncodeWelcome.AddDataListener {
            override fun onSuccess() {
                if (accepted) {
                    // The error slot is null on success, and the third argument is true only on
                    // this path.
                    publishResult(
                        UserConsentResult(
                            ResultCode.SUCCESS,
                            null,
                            true
                        )
                    )
                } else {
                    publishResult(UserConsentResult(ResultCode.USER_CANCELLED))
                }
            }

            // Carries the throwable inside the ERROR result so the receiver of the bus can inspect
            // it.
            override fun onError(ex: Throwable) {
                publishResult(UserConsentResult(ResultCode.ERROR, ex))
            }
        })
    }

    private fun uploadUserConsent(
        sessionId: String,
        consentId: String,
        accepted: Boolean,
        dataListener: IncodeWelcome.AddDataListener
    ) {
        // A response whose isSuccess is false calls neither onSuccess nor onError, so no result is
        // published for it.
        disposables.add(repository.addUserConsent(sessionId, consentId, accepted)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ responseSuccess ->
                if (responseSuccess.isSuccess) {
                    dataListener.onSuccess()
                }
            }) { throwable ->
                val decoded = arrayOfNulls<Any>(1)
                // The result lands in decoded[0]. The byte input is an empty string, and the
                // offset comes from the shifted drawing-cache size plus 127.
                LogMessageDecoder.decode(
                    "",
                    null,
                    null,
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 127,
                    decoded
                )
                // Logs the throwable together with the decoded text.
                Timber.e(
                    throwable,
                    (decoded[0] as String).intern()
                )
                // Logging happens first, then the listener turns the failure into an ERROR result.
                dataListener.onError(throwable)
            }
        )
    }

    /**
     * Sends through the base-class publisher, using the bus taken from the SDK singleton.
     */
    private fun publishResult(result: UserConsentResult) {
        publishResult(IncodeWelcome.getInstance().getUserConsentBus(), result)
    }
}

/** Resolves the obfuscated text handed to the logger. */
private object LogMessageDecoder {
    /**
     * Source bytes read by methodName on every step after the first.
     */
    private var nameBytes: ByteArray? = byteArrayOf()
    /**
     * Each entry is mapped through a reflective call before decoding, and the mapped copy is used
     * as the lookup table.
     */
    private var charTable: CharArray? = charArrayOf()
    /**
     * Argument passed to the reflective call that yields the decode key.
     */
    private var keySeed = -1633322855
    /**
     * Neither flag is reassigned in this object, so decode always takes the byte-input branch.
     */
    private var useCharInput = true
    private var useByteInput = true

    /** Runs a reflective call, rethrowing the underlying cause if there is one. */
    private inline fun <T> reflective(block: () -> T): T =
        try {
            block()
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

    /**
     * Looks each Method up once per id and stores it in the shared ReflectionCache, so later calls
     * skip reflection lookup.
     */
    private fun cachedMethod(id: Int, lookup: () -> Method): Method {
        val cache = ReflectionCache.methods
        var method = cache[id]
        if (method == null) {
            method = lookup()
            cache[id] = method
        }
        return method as Method
    }

    /**
     * Builds a string one byte at a time. With start 0, count is 0 and the array holds one byte,
     * so the loop returns on its first pass with a value derived from seed alone.
     */
    private fun methodName(start: Int, seed: Short, step: Byte): String {
        val source = nameBytes
        val count = start * 4
        var current = seed * 2 + 102
        var position = step + 4
        val result = ByteArray(1 - count)
        val last = 0 - count
        var index = 0
        if (source == null) {
            current += -position
        }
        while (true) {
            result[index] = current.toByte()
            position++
            if (index == last) {
                return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
            }
            index++
            current += -source!![position]
        }
    }

    /**
     * Reads the chosen input from its last element to its first and writes the resulting string
     * into out[0].
     */
    fun decode(encodedBytes: String?, encodedChars: String?, encodedInts: IntArray?, offset: Int, out: Array<Any?>) {
        val chars = encodedChars?.toCharArray()
        val bytes = encodedBytes?.toByteArray(Charset.forName(""))
        val cursor = DecodeCursor()
        var table = charTable
        // A null table skips the mapping; an empty table yields an empty mapped copy.
        if (table != null) {
            val mapped = CharArray(table.size)
            for (i in table.indices) {
                mapped[i] = reflective {
                    cachedMethod(1031906840) {
                        (ReflectionCache.loadClass(
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 71,
                            (KeyEvent.getMaxKeyCode() shr 16) + 78
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    }.invoke(null, table!![i].code) as Char
                }
            }
            table = mapped
        }
        // The key is subtracted from every looked-up character below.
        val key = reflective {
            cachedMethod(-1746523774) {
                val packed = ExpandableListView.getPackedPositionForGroup(0)
                (ReflectionCache.loadClass(
                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                    3019 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                    View.MeasureSpec.getSize(0) + 45
                ) as Class<*>).getMethod(methodName(0, 1.toShort(), (-1).toByte()), Int::class.javaPrimitiveType)
            }.invoke(null, keySeed) as Int
        }
        val source = table!!
        // With input length 3, result[0] comes from input[2] and result[2] from input[0]. Each
        // byte plus offset indexes the table. Empty input yields an empty string without touching
        // the table.
        if (useByteInput) {
            val input = bytes!!
            cursor.length = input.size
            val result = CharArray(input.size)
            cursor.index = 0
            // cursor.index is not changed in this loop body, so the loop ends only if the
            // reflective call given the cursor advances it.
            while (cursor.index < cursor.length) {
                result[cursor.index] = (source[input[cursor.length - 1 - cursor.index] + offset].code - key).toChar()
                reflective {
                    cachedMethod(-1236962569) {
                        (ReflectionCache.loadClass(
                            (Process.myTid() shr 22).toChar(),
                            1812 - (Process.myPid() shr 22),
                            34 - (Process.myPid() shr 22)
                        ) as Class<*>).getMethod(methodName(0, 0.toShort(), (-1).toByte()), Any::class.java, Any::class.java)
                    }.invoke(null, cursor, cursor)
                }
            }
            out[0] = String(result)
            return
        }
        // Here the table index is the character code minus offset, rather than the byte plus
        // offset.
        if (useCharInput) {
            val input = chars!!
            cursor.length = input.size
            val result = CharArray(input.size)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                result[cursor.index] = (source[input[cursor.length - 1 - cursor.index].code - offset].code - key).toChar()
                reflective {
                    cachedMethod(-1236962569) {
                        (ReflectionCache.loadClass(
                            Color.alpha(0).toChar(),
                            1811 - TextUtils.lastIndexOf("", '0', 0),
                            (ViewConfiguration.getTapTimeout() shr 16) + 34
                        ) as Class<*>).getMethod(methodName(0, 0.toShort(), (-1).toByte()), Any::class.java, Any::class.java)
                    }.invoke(null, cursor, cursor)
                }
            }
            out[0] = String(result)
            return
        }
        // Integer input follows the same reversed order but advances the cursor directly instead
        // of through a reflective call.
        val input = encodedInts!!
        cursor.length = input.size
        val result = CharArray(input.size)
        cursor.index = 0
        while (cursor.index < cursor.length) {
            result[cursor.index] = (source[input[cursor.length - 1 - cursor.index] - offset].code - key).toChar()
            cursor.index++
        }
        out[0] = String(result)
    }
}
