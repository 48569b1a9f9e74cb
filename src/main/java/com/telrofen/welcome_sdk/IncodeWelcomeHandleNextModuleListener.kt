/*
 * Relays the outcome of a selfie scan step to the onboarding flow. Each callback first builds a
 * log message through decryptToArray and logs it with Timber, then tears down per-module resources
 * and forwards the event to the supplied OnboardingListener. Completion also stops screen
 * recording and asks IncodeWelcome to move to the next module, while error and cancellation stop
 * motion tracking instead and do not advance. decryptToArray fills a one-element array rather than
 * returning a value, and it resolves its helper methods reflectively once, keeping them in
 * ThemeConfig.localizationCache for later calls.
 */
package com.telrofen.welcome_sdk

import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.data.StreamFramesModule
import com.telrofen.welcome_sdk.listeners.SelfieScanListener
import com.telrofen.welcome_sdk.modules.BaseModule
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.results.SelfieScanResult
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import timber.log.Timber

/**
 * currentModule must be a SelfieScan at runtime: every callback casts it, and any other module
 * type throws ClassCastException there.
 */
class IncodeWelcomeHandleNextModuleListener(
    private val currentModule: BaseModule,
    private val welcome: IncodeWelcome,
    private val onboardingListener: IncodeWelcome.OnboardingListener
    ) : SelfieScanListener {

    override fun onSelfieScanCompleted(result: SelfieScanResult) {
        // Length, seed and rotation come from platform calls offset by constants. decryptToArray
        // writes the resulting text into message[0], which is why the array is read only after the
        // call.
        val length = ExpandableListView.getPackedPositionType(0L) + 50
        val seed = 284 - TextUtils.indexOf("", '0', 0)
        val rotation = TextUtils.lastIndexOf("", '0') + 47
        val message = arrayOfNulls<Any>(1)
        decryptToArray(true, length, "", seed, rotation, message)
        // The scan result is passed as a format argument to the built message, and intern returns
        // the pooled instance of that string.
        Timber.d((message[0] as String).intern(), result)
        // The OpenTok session is closed only when stream frames were enabled for this selfie
        // module.
        if ((currentModule as SelfieScan).isStreamFramesEnabled) {
            welcome.disconnectOpenTokSession(StreamFramesModule.SELFIE_SCAN)
        }
        welcome.screenRecordingManager.stop()
        // The onboarding listener is notified before advanceToNextModule is called.
        onboardingListener.onSelfieScanCompleted(result)
        welcome.advanceToNextModule()
    }


    /**
     * Unlike completion, an error does not stop screen recording here and does not advance. Motion
     * tracking is stopped only if a movement detector exists.
     */
    override fun onError(e: Throwable) {
        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val length = (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 14
        val seed = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 290
        val rotation = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 2
        val message = arrayOfNulls<Any>(1)
        decryptToArray(false, length, "", seed, rotation, message)
        Timber.e(e, (message[0] as String).intern())
        welcome.movementDetector?.stopMotionDataTracking()
        if ((currentModule as SelfieScan).isStreamFramesEnabled) {
            welcome.disconnectOpenTokSession(StreamFramesModule.SELFIE_SCAN)
        }

        onboardingListener.onError(e)
    }

    /**
     * Cancellation runs the same teardown as onError, then calls the listener's onUserCancelled,
     * without advancing to another module.
     */
    override fun onUserCancelled() {
        val length = View.getDefaultSize(0, 0) + 22
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val seed = 290 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val rotation = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
        val message = arrayOfNulls<Any>(1)
        decryptToArray(false, length, "", seed, rotation, message)
        Timber.d((message[0] as String).intern())
        welcome.movementDetector?.stopMotionDataTracking()
        if ((currentModule as SelfieScan).isStreamFramesEnabled) {
            welcome.disconnectOpenTokSession(StreamFramesModule.SELFIE_SCAN)
        }

        onboardingListener.onUserCancelled()
    }

    companion object {
        private var stringKeyBytes: ByteArray? = null
        private var stringKeySeed: Int = 0
        /**
         * Passed as the second int argument to the per-character helper for every character.
         */
        private val decryptKey: Int = 375702566

        /**
         * Runs when the companion is first initialized, so stringKeyBytes is set before
         * decodeString reads it.
         */
        init {
            initStringKeys()
        }

        // Builds a short name from the key bytes, used to look up the reflected helper methods.
        private fun decodeString(offset: Byte, prefixLength: Byte, length: Byte): String {
            var key = stringKeyBytes
            // Produces length*4+1 bytes: the first is the seed, and each later byte adds the next
            // key byte, read from offset+5 onward, to the running seed. With length 0, as in every
            // call here, the loop returns after one byte and never reads the key.
            var seed = 111 - (prefixLength * 2)
            var secondKeyIndex = length * 4 + 1
            var bufferIndex = offset + 4
            val buffer = ByteArray(secondKeyIndex)
            var index = 0
            if (key == null) {
                seed += secondKeyIndex
            }
            while (true) {
                bufferIndex++
                buffer[index] = seed.toByte()
                secondKeyIndex--
                if (secondKeyIndex == 0) {
                    // ISO-8859-1 maps each byte to one char, so the string length equals the
                    // buffer size.
                    return String(buffer, StandardCharsets.ISO_8859_1)
                }
                seed += key!![bufferIndex]
                index++
            }
        }

        private fun initStringKeys() {
            stringKeyBytes = byteArrayOf()
            stringKeySeed = 113
        }

        // Decodes an obfuscated string into output[0]; the per-character work is done by
        // methods looked up reflectively and cached by id. Failures rethrow their cause.
        private fun decryptToArray(
            shouldReverse: Boolean,
            totalLength: Int,
            encryptedString: String?,
            seed: Int,
            rotationAmount: Int,
            output: Array<Any?>,
        ) {
            // chars is indexed at every position below totalLength, so the input must be at least
            // that long.
            val chars = encryptedString?.toCharArray()
            var resultChars = CharArray(totalLength)
            // state carries the loop index, the current char and the rotation, and it is handed to
            // the reflected helper, so that code shares it.
            val state = GlareThresholdHolder()
            state.index = 0

            // The loop has no increment of its own: state.index changes only if the helper invoked
            // with state changes it.
            while (state.index < totalLength) {
                val index = state.index
                state.current = chars!![index]
                // The seed is added to the input char code before the helper transforms the sum
                // together with decryptKey.
                resultChars[index] = (seed + state.current.code).toChar()
                val decodedChar = try {
                    val cache = ThemeConfig.localizationCache
                    val params = arrayOfNulls<Any>(2)
                    params[1] = decryptKey
                    params[0] = resultChars[index].code
                    ((cache[534455569] ?: run {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val clazz = ThemeConfig.loadClass(
                            ((ViewConfiguration.getLongPressTimeout() shr 16) + 15948).toChar(),
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 1920,
                            ImageFormat.getBitsPerPixel(0) + 79
                        ) as Class<*>
                        byteArrayOf(-1, 1, 0).let {
                            clazz.getMethod(decodeString(it[0], it[1], it[2]), Integer.TYPE, Integer.TYPE)
                        }.also { cache[534455569] = it }
                    }) as Method).invoke(null, *params) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions in InvocationTargetException, so the cause is
                    // rethrown to surface the original error.
                    throw (e.cause ?: e)
                }
                resultChars[index] = decodedChar
                try {
                    val cache = ThemeConfig.localizationCache
                    // The helper receives the shared state twice and its return value is ignored,
                    // so only its effect on state matters.
                    arrayOf<Any?>(state, state).apply {
                        ((cache[707133035] ?: run {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val clazz2 = ThemeConfig.loadClass(
                                (AndroidCharacter.getMirror('0').code + 57743).toChar(),
                                2454 - (KeyEvent.getMaxKeyCode() shr 16),
                                92 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                            ) as Class<*>
                            byteArrayOf(-1, 0, 0).let {
                                clazz2.getMethod(decodeString(it[0], it[1], it[2]), Any::class.java, Any::class.java)
                            }.also { cache[707133035] = it }
                        }) as Method).invoke(null, *this)
                    }
                } catch (e: Throwable) {
                    throw (e.cause ?: e)
                }
            }

            // Rotates left by the rotation amount: for length 5 and rotation 2, abcde becomes
            // cdeab. A zero or negative amount skips this step, and an amount above totalLength
            // makes arraycopy throw.
            if (rotationAmount > 0) {
                state.rotation = rotationAmount
                val tempCopy = CharArray(totalLength)
                // The copy is needed because both arraycopy calls must read the pre-rotation order
                // while resultChars is being overwritten.
                System.arraycopy(resultChars, 0, tempCopy, 0, totalLength)
                System.arraycopy(tempCopy, 0, resultChars, totalLength - state.rotation, state.rotation)
                System.arraycopy(tempCopy, state.rotation, resultChars, 0, totalLength - state.rotation)
            }

            if (shouldReverse) {
                val reversedChars = CharArray(totalLength)
                state.index = 0
                while (state.index < totalLength) {
                    // Position i takes the char from totalLength-1-i, so the rotated text is read
                    // back to front.
                    reversedChars[state.index] = resultChars[totalLength - state.index - 1]
                    try {
                        val cache = ThemeConfig.localizationCache
                        arrayOf<Any?>(state, state).apply {
                            ((cache[707133035] ?: run {
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val clazz2 = ThemeConfig.loadClass(
                                    (57790 - TextUtils.indexOf("", '0')).toChar(),
                                    (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 2453,
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 91
                                ) as Class<*>
                                byteArrayOf(-1, 0, 0).let {
                                    clazz2.getMethod(decodeString(it[0], it[1], it[2]), Any::class.java, Any::class.java)
                                }.also { cache[707133035] = it }
                            }) as Method).invoke(null, *this)
                        }
                    } catch (e: Throwable) {
                        throw (e.cause ?: e)
                    }
                }
                resultChars = reversedChars
            }

            // The result goes out through output[0] because the method returns nothing.
            output[0] = String(resultChars)
        }
    }
}
