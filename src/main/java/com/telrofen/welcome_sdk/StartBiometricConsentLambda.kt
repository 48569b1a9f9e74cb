/*
 * Reacts to the result of a biometric consent step. With consent given, it resumes the flow: it
 * continues after the front of the ID when a scan is present, or starts the first module when
 * there is none. On refusal, error or cancel, it deletes local user data and reports an error to
 * the onboarding listener. The class serves as a one-argument function whose invoke forwards to
 * handleResult. Its companion object holds a string decoder for the log message, which mixes char
 * pairs over 16 rounds through methods looked up by reflection and kept in a shared method cache.
 */
package com.telrofen.welcome_sdk

import android.content.Context
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.commons.exceptions.BiometricConsentNotGiven
import com.telrofen.welcome_sdk.listeners.IdScanListener
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.BiometricConsentResult
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.ResultCode
import java.lang.reflect.Method
import kotlin.math.sign
import timber.log.Timber

/**
 * Handles the result of the biometric consent step and either continues or ends the onboarding.
 */
internal class StartBiometricConsentLambda(
    private val welcome: IncodeWelcome,
    private val scan: IdScan?,
    private val context: Context,
    private val dataString: String,
    private val listener: IdScanListener,
    private val idScanResult: IdScanResult,
    private val onboardingListener: IncodeWelcome.OnboardingListener,
    private val config: FlowConfig
) : Function1<BiometricConsentResult, Unit> {

    override fun invoke(p1: BiometricConsentResult) {
        handleResult(p1)
    }

    private fun handleResult(result: BiometricConsentResult) {
        // Disposing the module's Rx subscriptions first means nothing from the consent module
        // keeps running while the next step starts or an error is reported.
        welcome.moduleCompositeDisposable.dispose()
        Timber.d(decryptString("", TextUtils.indexOf("", "") + 48).intern(), result)
        when (result.resultCode) {
            ResultCode.SUCCESS -> {
                // The consent flag is stored on welcome before it is read back, so later steps see
                // the same value that chose this branch.
                welcome.biometricConsentGiven = result.consentGiven
                if (welcome.biometricConsentGiven) {
                    if (scan != null) {
                        // The scan's data is handed on so the flow continues right after the front
                        // side of the ID.
                        welcome.advanceToNextStepAfterFrontIdCompleted(
                            context, dataString, scan, listener, idScanResult
                        )
                    } else {
                        welcome.startFirstModule(context, onboardingListener, config)
                    }
                } else {
                    // user did not give biometric consent, delete all user data
                    welcome.deleteUserLocalData()
                    // The error is raised only after local data is deleted, so the listener never
                    // sees a refusal while that data still exists.
                    onboardingListener.onError(BiometricConsentNotGiven())
                }
            }
            // Errors and cancels get the same handling, with the reported error built from the
            // result; any other result code does nothing and calls no listener.
            ResultCode.ERROR, ResultCode.USER_CANCELLED -> {
                welcome.deleteUserLocalData()
                onboardingListener.onError(welcome.getResultError(result))
            }
            else -> Unit
        }
    }

    companion object {
        /**
         * Byte table whose entries decodeName adds, one at a time, to its running value.
         */
        private var nameTable: ByteArray? = byteArrayOf()
        private const val keyA = '\ue59a'
        private const val keyB = '\u68c1'
        private const val keyC = '\u3190'
        private const val keyD = '\udc53'

        // Builds the name of the reflectively called round method.
        private fun decodeName(seed: Byte, lengthSeed: Int, offsetSeed: Int): String {
            val table = nameTable
            // The running value starts from the seed, and each later byte is the previous one plus
            // the next table entry.
            var value = seed * 2 + 106
            var index = offsetSeed + 4
            val doubledLength = lengthSeed * 2
            // The array length is 1 minus twice lengthSeed, so lengthSeed must be zero or
            // negative, and lastPosition is the last index.
            val bytes = ByteArray(1 - doubledLength)
            val lastPosition = 0 - doubledLength
            var position = 0
            // Without a table, the start value comes from the end position and index instead of
            // the seed.
            if (table == null) {
                value = lastPosition + index
            }
            // Each pass stores the current value before it checks for the end, so the last byte is
            // written before the string is built.
            while (true) {
                bytes[position] = value.toByte()
                index++
                if (position == lastPosition) {
                    // each byte becomes one char with a zero high byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                position++
                value += table!![index]
            }
        }

        // Decrypts a string two chars at a time in 16 rounds, each round step done by reflectively loaded methods.
        private fun decryptString(encrypted: String, length: Int): String {
            val source = encrypted.toCharArray()
            // The cursor's position moves on only through the reflective call at the end of each
            // block, so the loop ends only if that call advances it.
            val cursor = DecryptionCursor()
            val output = CharArray(source.size)
            cursor.position = 0
            val block = CharArray(2)
            // Two chars are read per block, so the source must have an even length or the second
            // read runs past the end.
            while (cursor.position < source.size) {
                var blockStart = cursor.position
                block[0] = source[blockStart]
                blockStart++
                block[1] = source[blockStart]
                // This running sum drops by 40503 each round and feeds both halves' mixes, so
                // round order matters.
                var sum = 58224
                for (round in 0 until 16) {
                    val left = block[1]
                    val right = block[0]
                    val rightMix = (right.code + sum) xor
                        ((right.code shl 4) + ((keyC.code.toLong() xor 0x269811d54874b57L).toInt() and 0xFFFF))
                    val rightShift = right.code ushr 5
                    val cache = RuntimeClassResolver.methodCache
                    val newLeft = try {
                        // Both half-rounds share one cache key, so whichever loads the method
                        // first supplies it to the other.
                        var method = cache[69171044] as Method?
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val roundClass = RuntimeClassResolver.loadClass(
                                (10528 - elapsedRealtime.sign).toChar(),
                                TextUtils.indexOf("", '0', 0, 0) + 3158,
                                38 - (ViewConfiguration.getPressedStateDuration() shr 16)
                            ) as Class<*>
                            val seed: Byte = 0
                            method = roundClass.getMethod(
                                decodeName(seed, seed.toInt(), (seed - 1).toByte().toInt()),
                                Int::class.java, Int::class.java, Int::class.java, Int::class.java
                            )
                            cache[69171044] = method
                        }
                        // The method is static, so it is called with a null receiver and its
                        // result is cast to a char.
                        method.invoke(null, left.code, rightMix, rightShift, keyD.code) as Char
                    } catch (e: Throwable) {
                        // The reflection wrapper is unwrapped so callers see the exception the
                        // invoked method threw.
                        throw e.cause ?: e
                    }
                    // The new left half is written back at once because the right half's mix is
                    // computed from it.
                    block[1] = newLeft
                    val currentRight = block[0]
                    val leftMix = (newLeft.code + sum) xor
                        ((newLeft.code shl 4) + ((keyA.code.toLong() xor 0x269811d54874b57L).toInt() and 0xFFFF))
                    val leftShift = newLeft.code ushr 5
                    val newRight = try {
                        var method = cache[69171044] as Method?
                        if (method == null) {
                            val roundClass = RuntimeClassResolver.loadClass(
                                (10527 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                                3157 - TextUtils.indexOf("", "", 0, 0),
                                38 - View.combineMeasuredStates(0, 0)
                            ) as Class<*>
                            val seed: Byte = 0
                            method = roundClass.getMethod(
                                decodeName(seed, seed.toInt(), (seed - 1).toByte().toInt()),
                                Int::class.java, Int::class.java, Int::class.java, Int::class.java
                            )
                            cache[69171044] = method
                        }
                        method.invoke(null, currentRight.code, leftMix, leftShift, keyB.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newRight
                    sum -= 40503
                }
                // Each decoded pair goes to the same positions its encrypted pair came from.
                val outputStart = cursor.position
                output[outputStart] = block[0]
                output[outputStart + 1] = block[1]
                try {
                    val cache = RuntimeClassResolver.methodCache
                    // The cursor-advance method is cached under its own key, apart from the round
                    // method.
                    var method = cache[1422982868] as Method?
                    if (method == null) {
                        method = (RuntimeClassResolver.loadClass(
                            (-1 - Process.getGidForName("")).toChar(),
                            Color.red(0) + 71,
                            78 - (ViewConfiguration.getEdgeSlop() shr 16)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[1422982868] = method
                    }
                    // moves the cursor on to the next block
                    method.invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned, so length must not exceed the source size.
            return String(output, 0, length)
        }
    }
}
