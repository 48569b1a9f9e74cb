/*
 * Sets up Sentry error reporting for the SDK, or turns it off, depending on whether analytics are
 * enabled and on the SDK mode. initialize is the public entry point. On its first call with
 * analytics on and a mode other than CAPTURE_ONLY, it builds SentryOptions, attaches a beforeSend
 * callback that tags each event, and passes the options to IncodeSentry. Some strings are produced
 * at runtime by decrypt, which runs 16 rounds per character pair through a method loaded by
 * reflection and cached in ClassResolver.methodCache. isInitialized records whether Sentry was
 * configured, and flowCounter and flowSeed are counters kept modulo 128.
 */
package com.telrofen.welcome_sdk.analytics.sentry

import android.app.Application
import android.media.AudioTrack
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.ClassResolver
import com.telrofen.welcome_sdk.DecryptionCursor
import com.telrofen.welcome_sdk.SdkMode
import com.telrofen.welcome_sdk.commons.Constants
import io.sentry.Hint
import io.sentry.SentryEvent
import io.sentry.SentryOptions
import io.sentry.UncaughtExceptionHandlerIntegration
import java.lang.reflect.Method
import java.util.Locale

object SentryUtils {
    /**
     * Set to an empty array in init. Only decodeString reads it.
     */
    private var decodeTable: ByteArray? = null
    private var decodeBase = 0
    private var keyA = '\u0000'
    /**
     * Set to true only at the end of initSentry and cleared by disableSentry. It stops initialize
     * from configuring Sentry twice.
     */
    private var isInitialized: Boolean = false
    private var keyC = '\u0000'
    private var keyD = '\u0000'
    private var keyB = '\u0000'
    private var decryptCounter = 0
    private var decryptSeed = 0
    private var flowCounter = 0
    private var flowSeed = 0

    /**
     * Runs when the object is first accessed, so the keys are set before any decrypt call reads
     * them.
     */
    init {
        this.decodeTable = ByteArray(0)
        decodeBase = 228
        decryptCounter = 0
        decryptSeed = 1
        flowCounter = 0
        flowSeed = 1
        initKeys()
        val step = flowSeed + 77
        flowCounter = step % 128
    }

    /**
     * Builds a string from the decode table: the first byte comes from [valueSeed],
     * each following byte adds the next table entry starting at [indexSeed].
     */
    private fun decodeString(lengthSeed: Byte, indexSeed: Byte, valueSeed: Byte): String {
        // With all three seeds 0, as decrypt passes them, len is 1 and the first value is 106. The
        // loop writes that one byte and returns before it reads the table.
        var tableIndex = indexSeed * 3 + 4
        var value = 106 - valueSeed * 3
        val len = 1 - lengthSeed * 2
        val table = decodeTable
        val buffer = ByteArray(len)

        var bufferIndex = 0

        if (table == null) {
            value = tableIndex + value
            tableIndex++
        }
        while (true) {
            val nextIndex = bufferIndex + 1
            buffer[bufferIndex] = value.toByte()
            // The length check comes after the write, so exactly len bytes are filled. ISO-8859-1
            // turns each byte into one char.
            if (nextIndex == len) {
                return String(buffer, Charsets.ISO_8859_1)
            }
            value += table!![tableIndex]
            tableIndex++
            bufferIndex = nextIndex
        }
    }

    /**
     * Initializes Sentry for error reporting
     */
    private fun initSentry(application: Application) {
        // Starts from fresh options each time. The DSN is set to an empty string here.
        val options = SentryOptions()
        options.setDsn("")
        options.setSampleRate(1.0)
        options.setDebug(false)
        // The built-in uncaught exception handler is switched off, and the integration is then
        // added explicitly.
        options.setEnableUncaughtExceptionHandler(false)
        options.addIntegration(UncaughtExceptionHandlerIntegration())

        val minVolume = AudioTrack.getMinVolume()
        // If the minimum volume is positive the length is 21, if it is zero the length is 22, and
        // if it is negative the length is 23.
        val firstLength = 22 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
        val firstDecoded = arrayOfNulls<Any>(1)
        decrypt("", firstLength, firstDecoded)
        val firstPart = (firstDecoded[0] as String).intern()
        // A measure spec of 0 is UNSPECIFIED mode, so resolveSize returns the desired size 0,
        // making secondLength 6.
        val secondLength = View.resolveSize(0, 0) + 6
        val secondDecoded = arrayOfNulls<Any>(1)
        decrypt("", secondLength, secondDecoded)
        val secondPart = (secondDecoded[0] as String).intern()

        val release = String.format(Locale.ROOT, "", firstPart, secondPart)
        options.setRelease(release)

        // Called before each event is sent. configureEvent always returns the event, so no event
        // is dropped here.
        options.setBeforeSend { event, hint -> configureEvent(application, event, hint) }

        // isInitialized is set only after configure returns, so if configure throws, the flag
        // stays false.
        IncodeSentry.Companion.configure(options)
        isInitialized = true
        val step = flowCounter + 5
        flowSeed = step % 128
    }

    /**
     * Lets Java callers write SentryUtils.initialize directly.
     */
    @JvmStatic
    fun initialize(application: Application, enableAnalyticsAndCrash: Boolean, sdkMode: SdkMode) {
        // A successful first configuration returns early and skips the disabling logic below.
        if (!isInitialized) {
            val entryStep = flowSeed + 9
            flowCounter = entryStep % 128
            if (entryStep % 2 != 0) {
                throw NullPointerException()
            }
            // Example: with analytics on and mode CAPTURE_ONLY, control falls to the block below
            // and disableSentry runs. With analytics off, disableSentry runs. With analytics on,
            // another mode and Sentry already configured, nothing changes.
            if (enableAnalyticsAndCrash && sdkMode != SdkMode.CAPTURE_ONLY) {
                val initStep = flowCounter + 69
                flowSeed = initStep % 128
                initSentry(application)
                return
            }
        }
        if (enableAnalyticsAndCrash) {
            val modeStep = flowCounter + 39
            flowSeed = modeStep % 128
            if (modeStep % 2 == 0) {
                val captureOnly = SdkMode.CAPTURE_ONLY
                55 / 0
                if (sdkMode == captureOnly) {
                    disableSentry()
                }
            } else if (sdkMode == SdkMode.CAPTURE_ONLY) {
                disableSentry()
            }
        } else {
            disableSentry()
        }
        val exitStep = flowCounter + 71
        flowSeed = exitStep % 128
        if (exitStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Sets the four char keys read in decrypt's rounds. Only init calls this.
     */
    private fun initKeys() {
        keyB = '\u1dfd'
        keyC = '\u1f49'
        keyA = '\ufb78'
        keyD = '\u3301'
    }

    /**
     * Runs for every outgoing event. It picks an environment name from BASE_URL, adds device tags
     * and clears the user.
     */
    private fun configureEvent(
        application: Application,
        event: SentryEvent,
        hint: Hint?
    ): SentryEvent {
        // Staging is an exact match of BASE_URL against STAGING_URLS, while the other checks are
        // substring tests.
        val isStaging = Constants.STAGING_URLS.contains(Constants.BASE_URL)
        var environment = "demo"
        val isDemo = Constants.BASE_URL.contains("demo") &&
                Constants.BASE_URL.contains("sdkhost.example")
        val isSaas = if (Constants.BASE_URL.contains("saas") &&
            Constants.BASE_URL.contains("sdkhost.example")
        ) {
            val step = flowSeed + 33
            flowCounter = step % 128
            true
        } else {
            false
        }

        // TextUtils.indexOf returns -1 when the char is not found, as in an empty string, so
        // otherLength is 6.
        val otherLength = 5 - TextUtils.indexOf("", '0', 0)
        val otherDecoded = arrayOfNulls<Any>(1)
        decrypt("", otherLength, otherDecoded)
        val matchesOther = Constants.BASE_URL.contains((otherDecoded[0] as String).intern())

        // Priority is stage, then demo, then saas, then the decrypted match, then client. Example:
        // a BASE_URL containing "demo", "saas" and "sdkhost.example" stays "demo", because isDemo
        // is tested first and environment already starts as "demo".
        if (isStaging) {
            environment = "stage"
        } else if (!isDemo) {
            if (isSaas) {
                environment = "saas"
            } else if (matchesOther) {
                // Any touch slop below 256 shifts to 0, which gives a length of 6.
                val environmentLength = 6 - (ViewConfiguration.getTouchSlop() shr 8)
                val environmentDecoded = arrayOfNulls<Any>(1)
                decrypt("", environmentLength, environmentDecoded)
                environment = (environmentDecoded[0] as String).intern()
            } else {
                val step = flowSeed + 97
                flowCounter = step % 128
                environment = "client"
            }
        }

        // These three tags are added to every event, whatever the environment.
        event.setTag("packageName", application.packageName)
        event.setTag("deviceModel", Build.MODEL)
        event.setTag("osVersion", Build.VERSION.SDK_INT.toString())

        event.setEnvironment(environment)
        // The base URL is reported as the server name.
        event.setServerName(Constants.BASE_URL)
        // The user is cleared, so no user identity is attached to the event.
        event.setUser(null)

        return event
    }

    /**
     * Disables sending data to Sentry
     */
    private fun disableSentry() {
        // Can be reached from initialize whether or not Sentry was configured.
        val entryStep = flowCounter + 53
        flowSeed = entryStep % 128
        // Disabled options are pushed only if Sentry had been configured. The flag is cleared
        // either way, so a later initialize can configure it again.
        if (isInitialized) {
            val options = SentryOptions()
            options.setEnabled(false)
            IncodeSentry.Companion.configure(options)
        }
        isInitialized = false
        val exitStep = flowCounter + 111
        flowSeed = exitStep % 128
        if (exitStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Decrypts [encrypted] two chars at a time over 16 rounds, each half mixed through
     * a reflectively loaded method, and stores the first [length] chars in [out].
     */
    private fun decrypt(encrypted: String?, length: Int, out: Array<Any?>) {
        // encrypted must not be null, because chars!! below throws on null.
        val chars: CharArray? = if (encrypted != null) {
            val step = decryptSeed + 105
            decryptCounter = step % 128
            encrypted.toCharArray()
        } else {
            null
        }
        val cursor = DecryptionCursor()
        val result = CharArray(chars!!.size)
        cursor.position = 0
        val pair = CharArray(2)
        // Each pass handles two chars and reads chars[index + 1], so the input length must be
        // even.
        while (cursor.position < chars.size) {
            val loopStep = decryptCounter + 15
            decryptSeed = loopStep % 128
            var index = cursor.position
            pair[0] = chars[index]
            index++
            pair[1] = chars[index]
            // delta starts at 58224 and drops by 40503 each round. Round 1 uses 58224 and round 2
            // uses 17721.
            var delta = 58224
            var round = 0
            while (round < 16) {
                val right = pair[1]
                val left = pair[0]
                // The left half is mixed with delta and keyA. The reflected method receives the
                // right half, this mix, the left half shifted right by 5, and keyD, and its result
                // replaces pair[1].
                val mixed = (left.code + delta) xor
                        ((left.code shl 4) + (keyA.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                val shifted = left.code ushr 5
                val firstKey = keyD
                val firstResult = try {
                    // Both halves look up the same cache key. The first lookup loads the method,
                    // and every later call reuses it.
                    var method = ClassResolver.methodCache[69171044]
                    if (method == null) {
                        val type = ClassResolver.loadClass(
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 10528).toChar(),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 3157,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 38
                        ) as Class<*>
                        val name = decodeString(0, 0, 0)
                        val intType = Int::class.javaPrimitiveType
                        method = type.getMethod(name, intType, intType, intType, intType)
                        ClassResolver.methodCache[69171044] = method
                    }
                    (method as Method).invoke(null, right.code, mixed, shifted, firstKey.code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target method, so the cause is
                    // rethrown to surface the original exception.
                    throw e.cause ?: e
                }
                pair[1] = firstResult
                val currentLeft = pair[0]
                // This mirrors the first half, using the new right value, keyB and keyC, and its
                // result replaces pair[0].
                val mixedRight = (firstResult.code + delta) xor
                        ((firstResult.code shl 4) + (keyB.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                val shiftedRight = firstResult.code ushr 5
                val secondKey = keyC
                val secondResult = try {
                    var method = ClassResolver.methodCache[69171044]
                    if (method == null) {
                        val typeKey = ((ViewConfiguration.getEdgeSlop() shr 16) + 10527).toChar()
                        val typeIndex = View.MeasureSpec.makeMeasureSpec(0, 0) + 3157
                        val complexValue = TypedValue.complexToFloat(0)
                        val type = ClassResolver.loadClass(
                            typeKey,
                            typeIndex,
                            (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 38
                        ) as Class<*>
                        val name = decodeString(0, 0, 0)
                        val intType = Int::class.javaPrimitiveType
                        method = type.getMethod(name, intType, intType, intType, intType)
                        ClassResolver.methodCache[69171044] = method
                    }
                    (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, secondKey.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                pair[0] = secondResult
                delta -= 40503
                round++
            }
            // The pair is written at the current cursor position. Nothing in this method advances
            // the cursor, so the loop ends only if the reflected call below moves cursor.position
            // forward.
            val position = cursor.position
            result[position] = pair[0]
            result[position + 1] = pair[1]
            try {
                var method = ClassResolver.methodCache[1422982868]
                if (method == null) {
                    val typeKey = TextUtils.getOffsetBefore("", 0).toChar()
                    val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    method = (ClassResolver.loadClass(
                        typeKey,
                        72 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1),
                        78 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ClassResolver.methodCache[1422982868] = method
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val nextStep = decryptSeed + 79
            decryptCounter = nextStep % 128
        }
        // Only the first length chars are kept, so length must not exceed the input size.
        out[0] = String(result, 0, length)
    }
}
