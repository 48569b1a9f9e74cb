/*
 * Runs the government validation request on an I/O thread, turns its numeric outcome into view
 * callbacks on the main thread, and publishes results to the SDK's government validation bus. The
 * one subscription is kept in a shared CompositeDisposable that onDestroy disposes. When the
 * request fails, the error path builds its log message with the companion helpers, which transform
 * two-character blocks over sixteen rounds using a reflectively loaded method cached in
 * MethodCache.
 */
package com.telrofen.welcome_sdk.ui.government_validation

import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.MethodCache
import com.telrofen.welcome_sdk.commons.utils.RxHelpers
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.GovernmentValidationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.lang.reflect.Method
import javax.inject.Inject

class GovernmentValidationPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: GovernmentValidationContract.View
) : BaseModulePresenter(view), GovernmentValidationContract.Presenter {

    /**
     * Holds the validation subscription; once onDestroy has disposed it, RxJava disposes anything
     * added later right away.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        disposables.dispose()
    }

    override fun publishResult(result: GovernmentValidationResult) {
        publishResult(IncodeWelcome.getInstance().getGovernmentValidationBus(), result)
    }

    /**
     * The code is always SUCCESS; isSuccess is true only for a non-null 0, so null or 1 both give
     * false.
     */
    fun publishSuccessResult(result: Int?) {
        val successfulVerification = result?.let {
            result == 0
        } == true
        publishResult(GovernmentValidationResult(ResultCode.SUCCESS, isSuccess = successfulVerification))
    }

    override fun validate() {

        // The request runs on the I/O scheduler while the doOnNext callbacks below touch the view
        // on the main thread; map unwraps the response to its numeric value.
        val observable = repository.processGovernmentValidation().subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.value }.doOnNext { result ->

                // 0: identity verified, 1: identity not verified, anything else is an error code
                when (result) {
                    0 -> {
                        view.onIdentityVerified()
                    }
                    1 -> {
                        view.onIdentityNotVerified()
                    }
                    else -> {
                        view.onGovernmentValidationError(result!!)
                    }
                }
            }

        // onNext does nothing because doOnNext already reacted; errors are logged and passed to
        // view.onError, and the subscription is tracked so onDestroy can cancel it.
        disposables.add(
            observable.subscribe(
                RxHelpers.EMPTY_CONSUMER,
                { cause ->
                    val message = arrayOfNulls<Any>(1)
                    // decrypt returns its text through the one-slot array, so message[0] holds the
                    // log message afterwards.
                    decrypt("", 25, message)
                    Timber.e(cause, (message[0] as String).intern())
                    view.onError(cause)
                })
        )

    }

    companion object {
        private val nameBytes = byteArrayOf()

        private const val FIRST_SHIFT_KEY = '\u4ac5'
        private const val FIRST_KEY = '\ue9e4'
        private const val SECOND_SHIFT_KEY = '\u1172'
        private const val SECOND_KEY = '\ud187'

        // Builds the name of the reflectively resolved round method.
        private fun buildName(lengthSeed: Byte, offsetSeed: Byte, valueSeed: Short): String {
            // The output has lengthSeed*4+1 bytes. The first byte is 106-valueSeed*4, and each
            // later byte is the previous one minus the next nameBytes entry, read from
            // offsetSeed*2+4 onward. With all seeds 0, last is 0, so the loop stores one byte and
            // returns before reading nameBytes.
            val last = lengthSeed * 4
            var value = 106 - valueSeed * 4
            var offset = offsetSeed * 2 + 4
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                index++
                val next = nameBytes[offset]
                offset++
                value = -next + value
            }
        }

        // Decodes an obfuscated string in two-char blocks over 16 rounds and stores it in out[0].
        private fun decrypt(encoded: String, length: Int, out: Array<Any?>) {
            // Input is read two chars at a time, so the loop expects an even length; each block is
            // written back at the same position in decoded.
            val chars = encoded.toCharArray()
            val cursor = DecodeCursor()
            val decoded = CharArray(chars.size)
            cursor.position = 0
            val block = CharArray(2)
            try {
                while (cursor.position < chars.size) {
                    block[0] = chars[cursor.position]
                    block[1] = chars[cursor.position + 1]
                    var sum = 58224
                    for (round in 0 until 16) {
                        val right = block[1]
                        val left = block[0]
                        val mixedLeft = (left.code + sum) xor
                            ((left.code shl 4) + (FIRST_SHIFT_KEY.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                        val shiftedLeft = left.code ushr 5
                        // The reflective lookup is cached under a fixed key, so later rounds and
                        // the second half-round reuse the stored Method.
                        var roundMethod = MethodCache.methods[69171044]
                        if (roundMethod == null) {
                            roundMethod = (MethodCache.loadClass(10527.toChar(), 3157, 38) as Class<*>)
                                .getMethod(buildName(0, 0, 0), Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            MethodCache.methods[69171044] = roundMethod
                        }
                        val newRight = (roundMethod as Method).invoke(null, right.code, mixedLeft, shiftedLeft, FIRST_KEY.code) as Char
                        block[1] = newRight

                        val currentLeft = block[0]
                        val mixedRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (SECOND_SHIFT_KEY.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                        val shiftedRight = newRight.code ushr 5
                        var secondRoundMethod = MethodCache.methods[69171044]
                        if (secondRoundMethod == null) {
                            secondRoundMethod = (MethodCache.loadClass(10527.toChar(), 3157, 38) as Class<*>)
                                .getMethod(buildName(0, 0, 0), Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            MethodCache.methods[69171044] = secondRoundMethod
                        }
                        val newLeft = (secondRoundMethod as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, SECOND_KEY.code) as Char
                        block[0] = newLeft
                        // sum starts at 58224 and drops by 40503 per round, reaching 58224 -
                        // 16*40503 = -589824 after the last round; it restarts for every block.
                        sum -= 40503
                    }
                    decoded[cursor.position] = block[0]
                    decoded[cursor.position + 1] = block[1]
                    var advanceMethod = MethodCache.methods[1422982868]
                    if (advanceMethod == null) {
                        advanceMethod = (MethodCache.loadClass(0.toChar(), 71, 78) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        MethodCache.methods[1422982868] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                }
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException, so the underlying
                // cause is rethrown when there is one.
                throw e.cause ?: e
            }
            // Only the first length chars are kept; a length greater than decoded.size makes the
            // String constructor throw.
            out[0] = String(decoded, 0, length)
        }
    }
}
