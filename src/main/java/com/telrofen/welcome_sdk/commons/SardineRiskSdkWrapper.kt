/*
 * Wraps the Sardine MobileIntelligence SDK. downloadConfigAndInitIfAvailable first checks that the
 * SDK classes load, then fetches a custom config map from the repository on the io scheduler, and
 * if two required entries are present it stores them with an environment and user id and starts
 * the SDK with a fresh random session key. The `initialized` flag turns true only after that
 * start, and it gates both setFlow and uploadEvents, which do nothing before then. Config keys,
 * log messages and summary parts are built at runtime by decoders that read char or byte tables
 * and call helper methods found by reflection and cached by integer id in cachedMethod. Each
 * decoder rethrows the underlying cause of a reflective failure.
 */
package com.telrofen.welcome_sdk.commons

import android.app.Application
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharCipher
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.RuntimeClassCache
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.sardine.ai.mdisdk.MobileIntelligence
import com.sardine.ai.mdisdk.Options
import com.sardine.ai.mdisdk.UpdateOptions
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.UUID

/**
 * Holds per-instance SDK settings that applyRemoteConfig fills in and initSdk and
 * buildEventSummary read, so those two must only run after a successful applyRemoteConfig.
 */
class SardineRiskSdkWrapper(
    private val application: Application,
    private val repository: IncodeWelcomeRepository
) {

    /**
     * Stays false until MobileIntelligence.init has returned in initSdk. If init throws, it stays
     * false and later uploads are skipped.
     */
    private var initialized = false
    /**
     * Despite its name, holds the config value that initSdk passes to setClientID. It is lateinit,
     * so any read before applyRemoteConfig assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var sessionKey: String
    /**
     * Holds the config value read under the second decoded key, and is handed to the SDK as the
     * parent session key.
     */
    private lateinit var parentSessionKey: String
    /**
     * Either the config value or a decoded default, so it is never null once assigned.
     */
    private lateinit var environment: String
    /**
     * Stays null when the config has no entry. A non-String value makes the `as String?` cast
     * throw ClassCastException.
     */
    private var userId: String? = null

    fun getRepository(): IncodeWelcomeRepository = repository

    /**
     * Builds a new submission on each subscription. Before init, it completes at once without
     * contacting the SDK, so callers do not need to check the flag themselves.
     */
    fun uploadEvents(): Completable {
        return Completable.create { emitter ->
            if (initialized) {
                MobileIntelligence.submitData(object :
                    MobileIntelligence.Callback<MobileIntelligence.SubmitResponse> {
                    override fun onSuccess(response: MobileIntelligence.SubmitResponse) {
                        CallbackMessageDecoder.decode(
                            MotionEvent.axisFromString("") + 1802798934,
                            (34 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toShort(),
                            -1815918393 - TextUtils.indexOf("", '0', 0, 0),
                            -77 - (ViewConfiguration.getTouchSlop() shr 8),
                            (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 120).toByte()
                        )
                        // Completion is signalled only from the SDK's success callback, so
                        // subscribers wait for the submission to finish.
                        emitter.onComplete()
                    }

                    override fun onError(exception: Exception) {
                        // Logs the SDK exception together with a decoded message before the
                        // Completable fails.
                        Timber.e(
                            exception,
                            CallbackMessageDecoder.decode(
                                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 1802798932,
                                (-91 - TextUtils.getOffsetBefore("", 0)).toShort(),
                                -1815918364 + (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                TextUtils.indexOf("", "", 0) - 77,
                                (-79 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toByte()
                            ).intern()
                        )
                        // Passes the SDK's own exception downstream, so subscribers see the
                        // original failure.
                        emitter.onError(exception)
                    }
                })
            } else {
                // Without init there is nothing to send, so this counts as success rather than an
                // error.
                emitter.onComplete()
            }
        }
    }

    /**
     * Calls made before init are dropped, not queued. A flow set too early is lost and must be set
     * again after init.
     */
    fun setFlow(flow: String) {
        if (initialized) {
            MobileIntelligence.updateOptions(
                UpdateOptions.Builder()
                    .setFlow(flow)
                    .build()
            )
        }
    }

    /**
     * Chains the availability check, the config fetch and SDK init. The result completes without
     * doing anything when the SDK classes are absent.
     */
    fun downloadConfigAndInitIfAvailable(): Completable {
        // Single.fromCallable runs the availability check on whichever thread subscribes, because
        // subscribeOn below applies only to the config request.
        return initObservable().flatMapCompletable { available: Boolean ->
            if (available) {
                // applyRemoteConfig runs in doOnSuccess, so SDK init happens on the io thread that
                // delivers the config.
                repository.getCustomConfig()
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess { applyRemoteConfig(it) }
                    .doOnError {
                        // doOnError only logs. The error still reaches the returned Completable,
                        // so callers must handle a failed config download.
                        Timber.e(it, LogMessageDecoder.decode("", TextUtils.lastIndexOf("", '0', 0) + 1).intern())
                    }
                    .ignoreElement()
            } else {
                // When the SDK is missing, nothing is fetched and `initialized` stays false.
                Completable.complete()
            }
        }
    }

    /**
     * Defers the class check until subscription instead of running it when the wrapper is built.
     */
    private fun initObservable(): Single<Boolean> {
        return Single.fromCallable {
            isSdkAvailable(this)
        }
    }

    /**
     * Both the value read under the first key and the one read under the second must be non-blank.
     * If either is missing, the method returns without touching any field, so for example a map
     * lacking the first entry leaves `initialized` false and uploadEvents completes without
     * submitting.
     */
    private fun applyRemoteConfig(config: Map<String, Any>) {
        val clientId = config[decodeString(
            AndroidCharacter.getMirror('0').code - 33,
            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
            ViewConfiguration.getJumpTapTimeout() shr 16
        ).intern()] as String?
        val sessionKey = config[decodeString(
            View.MeasureSpec.makeMeasureSpec(0, 0) + 17,
            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 15
        ).intern()] as String?

        if (sessionKey.isNullOrBlank() || clientId.isNullOrBlank()) {
            return
        }
        // The value read under the second key becomes the parent session key, while the value read
        // under the first key goes into `this.sessionKey`, which initSdk sends as the client ID.
        parentSessionKey = sessionKey
        this.sessionKey = clientId
        // A missing or null entry falls back to a decoded default, so the SDK always receives an
        // environment.
        environment = config[decodeString(
            18 - KeyEvent.keyCodeFromString(""),
            View.MeasureSpec.getSize(0).toChar(),
            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 253
        ).intern()] as String? ?: decodeString(
            9 - TextUtils.lastIndexOf("", '0', 0, 0),
            TextUtils.indexOf("", "", 0).toChar(),
            272 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f)
        ).intern()
        // Left as read, so a null user id is passed straight to setUserId.
        userId = config[decodeString(
            13 - (ViewConfiguration.getTapTimeout() shr 16),
            View.getDefaultSize(0, 0).toChar(),
            ExpandableListView.getPackedPositionType(0L) + 282
        ).intern()] as String?
        initSdk()
    }

    /**
     * Each call generates a new random session key. Calling it again starts the SDK again with a
     * different key.
     */
    private fun initSdk() {
        val randomSessionKey = randomSessionKey()
        MobileIntelligence.init(
            application,
            Options.Builder()
                .setClientID(sessionKey)
                .setParentSessionKey(parentSessionKey)
                .setSessionKey(randomSessionKey)
                .setUserId(userId)
                .setEnvironment(environment)
                .build()
        )
        buildEventSummary(randomSessionKey)
        // Set last, so the flag is true only once init and the summary have both returned without
        // throwing.
        initialized = true
    }

    /**
     * Joins decoded labels with the new session key, parent key, user id, client id and
     * environment. A null userId is appended as the text "null". The capacity of 235 is only an
     * initial size, and trimMargin strips each line's leading blanks and its default "|" margin
     * prefix.
     */
    private fun buildEventSummary(sessionKey: String): String {
        val parentKey = parentSessionKey
        val clientId = this.sessionKey
        val env = environment
        return StringBuilder(235)
            .append(
                decodeString(
                    49 - (Process.myTid() shr 22),
                    (48346 - AndroidCharacter.getMirror('0').code).toChar(),
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 337
                ).intern()
            ).append(sessionKey)
            .append(
                decodeString(
                    32 - AudioTrack.getMinVolume().compareTo(0.0f),
                    (42293 - TextUtils.indexOf("", "")).toChar(),
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 386
                ).intern()
            ).append(parentKey)
            .append(
                decodeString(
                    22 - TextUtils.indexOf("", "", 0, 0),
                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                    418 - KeyEvent.keyCodeFromString("")
                ).intern()
            ).append(userId)
            .append(
                decodeString(
                    24 - ExpandableListView.getPackedPositionGroup(0L),
                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                    441 - ViewConfiguration.getScrollFriction().compareTo(0.0f)
                ).intern()
            ).append(clientId)
            .append(
                decodeString(
                    PointF.length(0.0f, 0.0f).compareTo(0.0f) + 27,
                    TextUtils.indexOf("", "", 0).toChar(),
                    465 - SystemClock.uptimeMillis().compareTo(0L)
                ).intern()
            ).append(env)
            .append(
                decodeString(
                    1 - View.MeasureSpec.getSize(0),
                    (-1 - TextUtils.indexOf("", '0')).toChar(),
                    View.MeasureSpec.getMode(0) + 491
                ).intern()
            ).toString()
            .trimMargin()
    }

    /**
     * A random UUID string of 36 characters, so each init gets a distinct session key.
     */
    private fun randomSessionKey() = UUID.randomUUID().toString()

    /**
     * Holds the tables and helpers shared by every instance for building strings at runtime.
     */
    companion object {
        private val methodNameBytes: ByteArray? = byteArrayOf()
        // Char table that decodeString indexes at `offset + position`, so each string is a run of
        // `count` chars starting at its offset.
        private val encodedChars: CharArray
        // Passed unchanged to the reflective transform for every char that decodeString produces.
        private val decodeKey: Long

        init {
            val chars = CharArray(707)
            ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(chars, 0, 707)
            encodedChars = chars
            decodeKey = 210478391231529296L
        }

        // Only NoClassDefFoundError is caught. Any other error escapes into the Single and fails
        // downloadConfigAndInitIfAvailable.
        private fun isSdkAvailable(wrapper: SardineRiskSdkWrapper): Boolean {
            return try {
                // Touching the class fails when the Sardine SDK is not on the classpath
                MobileIntelligence::class.java
                true
            } catch (e: NoClassDefFoundError) {
                // Returning false makes downloadConfigAndInitIfAvailable complete without fetching
                // config.
                false
            }
        }

        // Builds a reflective method name from the byte table
        private fun methodName(first: Byte, second: Byte, third: Int): String {
            // With `third` at 0, the result holds one byte and the loop returns right after
            // writing it, before any table byte is read.
            val length = third * 3
            var index = second * 2 + 4
            val data = methodNameBytes
            var value = 98 - first * 2
            val result = ByteArray(1 - length)
            val last = 0 - length
            var position = -1
            if (data == null) {
                value = index + -last
                index++
                position = -1
            }
            while (true) {
                position++
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value minus the next table byte, walking the
                // table forward.
                value += -data!![index]
                index++
            }
        }

        // Decodes a string from the encoded char table through the reflective helpers
        private fun decodeString(count: Int, key: Char, offset: Int): String {
            try {
                val cursor = DecodeCursor()
                val values = LongArray(count)
                cursor.index = 0
                while (cursor.index < count) {
                    val position = cursor.index
                    // Reads the char at `offset + position`, so each caller's offset and count
                    // choose a slice of the shared table.
                    val encodedChar = encodedChars[offset + position]
                    val encoded = cachedMethod(-466585273) {
                        (RuntimeClassCache.loadClass(
                            Color.alpha(0).toChar(),
                            369 - (KeyEvent.getMaxKeyCode() shr 16),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 75
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    }.invoke(null, encodedChar.code) as Long
                    // The transformed value depends on the char's position, the shared decodeKey
                    // and the caller's key, so the same table char can decode differently at
                    // different positions.
                    values[position] = cachedMethod(1534712855) {
                        (RuntimeClassCache.loadClass(
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            595 - KeyEvent.getDeadChar(0, 0),
                            74 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        ) as Class<*>).getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    }.invoke(null, encoded, position.toLong(), decodeKey, key.code) as Long
                    cachedMethod(-1192969669) {
                        (RuntimeClassCache.loadClass(
                            (Drawable.resolveOpacity(0, 0) + 52109).toChar(),
                            3419 - AudioTrack.getMinVolume().compareTo(0.0f),
                            View.MeasureSpec.getSize(0) + 52
                        ) as Class<*>).getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                    }.invoke(null, cursor, cursor)
                }
                // Second pass: each long is cut to an Int and then to a Char, which keeps only the
                // low 16 bits.
                val chars = CharArray(count)
                // The cursor is reset to 0 so the second pass starts again at the first value.
                cursor.index = 0
                while (cursor.index < count) {
                    chars[cursor.index] = values[cursor.index].toInt().toChar()
                    cachedMethod(-1192969669) {
                        (RuntimeClassCache.loadClass(
                            (TextUtils.getTrimmedLength("") + 52109).toChar(),
                            3419 - KeyEvent.keyCodeFromString(""),
                            52 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        ) as Class<*>).getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                    }.invoke(null, cursor, cursor)
                }
                return String(chars)
            } catch (e: Throwable) {
                // Reflective invoke wraps a helper's exception as the cause, so callers see the
                // helper's own exception rather than the wrapper.
                throw e.cause ?: e
            }
        }
    }
}

// Looks up a reflective method once and keeps it in the shared cache
private fun cachedMethod(id: Int, lookup: () -> Method): Method {
    val cache = RuntimeClassCache.methods
    var method = cache[id]
    if (method == null) {
        method = lookup()
        cache[id] = method
    }
    return method as Method
}

/**
 * Decodes log messages using a char cipher whose key is cipherKey xor keyMask. The reflective
 * per-char transform receives the unmasked cipherKey.
 */
private object LogMessageDecoder {
    private val methodNameBytes: ByteArray? = byteArrayOf()
    private val cipherKey = 2566978840353703452L
    private val keyMask = 0xfe685000cebaf12cuL.toLong()

    /**
     * With `third` at 0, length is 1, so one byte is written and returned before the table is
     * read.
     */
    private fun methodName(first: Short, second: Short, third: Short): String {
        val length = third * 4 + 1
        var index = second + 4
        val data = methodNameBytes
        var value = first * 2 + 114
        val result = ByteArray(length)
        var position = 0
        if (data == null) {
            value += length
        }
        while (true) {
            result[position] = value.toByte()
            position++
            index++
            if (position == length) {
                return String(result, Charsets.ISO_8859_1)
            }
            // Each later byte adds the next table byte to the running value.
            value = data!![index] + value
        }
    }

    // Decodes an encoded message; the first four chars hold the running key
    fun decode(text: String?, offset: Int): String {
        try {
            val chars = text?.toCharArray()
            val cipher = CharCipher()
            // Produces the working char array. Its first four chars are left as read, and the loop
            // below rewrites only the chars from index 4 on.
            val result = CharCipher.transform(cipherKey xor keyMask, chars, offset)
            cipher.position = 4
            // The loop ends only because the second reflective call advances cipher.position.
            while (cipher.position < result.size) {
                val position = cipher.position
                cipher.offset = position - 4
                // Mixes each char with one of the four key chars, chosen by position mod 4. For
                // example, position 9 uses result[1] and gets offset 5.
                val mixed = (result[position].code xor result[position % 4].code).toLong()
                result[position] = cachedMethod(1991269357) {
                    (RuntimeClassCache.loadClass(
                        ExpandableListView.getPackedPositionType(0L).toChar(),
                        1571 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        Process.getGidForName("") + 79
                    ) as Class<*>).getMethod(
                        methodName(0, -1, 0),
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                }.invoke(null, mixed, cipher.offset.toLong(), cipherKey) as Char
                cachedMethod(593258491) {
                    (RuntimeClassCache.loadClass(
                        (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                        KeyEvent.keyCodeFromString("") + 3690,
                        62 - (ViewConfiguration.getTouchSlop() shr 8)
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                }.invoke(null, cipher, cipher)
            }
            // Drops the four key chars. A result shorter than four chars gives a negative length
            // and makes the String constructor throw.
            return String(result, 4, result.size - 4)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
}

/**
 * Decodes messages where each char after the first is the previous char plus a table value. It
 * reads from the byte table when that table is present, otherwise from the short table.
 */
private object CallbackMessageDecoder {
    private val methodNameBytes: ByteArray? = byteArrayOf()
    private val encodedShorts: ShortArray? = null
    private val indexKey = 774525065
    private val lengthKey = 1108797437
    private val appendKey = -694313140
    private val encodedBytes: ByteArray? = byteArrayOf()
    private val mask = 0xace2d16f4216e7b1uL.toLong()

    /**
     * With `first` at 0, the result holds one byte and the loop returns before reading the table.
     */
    private fun methodName(first: Int, second: Byte, third: Short): String {
        var value = 101 - third * 4
        val data = methodNameBytes
        var index = second * 4 + 4
        val length = first * 2 + 1
        val result = ByteArray(length)
        var position = 0
        if (data == null) {
            index++
            value = length + -value
        }
        while (true) {
            result[position] = value.toByte()
            if (++position == length) {
                return String(result, Charsets.ISO_8859_1)
            }
            val next = data!![index]
            index++
            value += -next
        }
    }

    // Decodes a message char by char, each char relative to the previous one
    fun decode(appendSeed: Int, delta: Short, start: Int, lengthSeed: Int, xorMask: Byte): String {
        try {
            val state = DecodeState()
            val builder = StringBuilder()
            var length = cachedMethod(-1004482497) {
                (RuntimeClassCache.loadClass(
                    (10575 - AndroidCharacter.getMirror('0').code).toChar(),
                    3157 - KeyEvent.getDeadChar(0, 0),
                    38 - (ViewConfiguration.getEdgeSlop() shr 16)
                ) as Class<*>).getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            }.invoke(null, lengthSeed, lengthKey) as Int
            // Equals 1 only when the length came from the table. It is then added to the start
            // index so that the length entry is skipped.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = cachedMethod(-1821163606) {
                            (RuntimeClassCache.loadClass(
                                (10527 - View.getDefaultSize(0, 0)).toChar(),
                                TextUtils.indexOf("", "", 0, 0) + 3157,
                                39 - SystemClock.elapsedRealtimeNanos().compareTo(0L)
                            ) as Class<*>).getMethod(methodName(0, 0, 1), Int::class.javaPrimitiveType)
                        }.invoke(null, bytes[index].toInt()) as Byte
                    }
                    bytes = decoded
                }
                length = if (bytes != null) {
                    val source = encodedBytes!!
                    val index = cachedMethod(-1004482497) {
                        (RuntimeClassCache.loadClass(
                            (10527 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                            3157 - (ViewConfiguration.getTouchSlop() shr 8),
                            TextUtils.getOffsetAfter("", 0) + 38
                        ) as Class<*>).getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    }.invoke(null, start, indexKey) as Int
                    ((source[index].toLong() xor mask).toInt().toByte() +
                        (lengthKey.toLong() xor mask).toInt()).toByte().toInt()
                } else {
                    ((encodedShorts!![start + (indexKey.toLong() xor mask).toInt()].toLong() xor mask).toInt().toShort() +
                        (lengthKey.toLong() xor mask).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less returns an empty string.
            if (length > 0) {
                // Points at the end of this message's slice, because the loop below reads the
                // table backwards.
                state.index = start + length - 2 + (indexKey.toLong() xor mask).toInt() + fromTable
                val target = cachedMethod(-1853122196) {
                    (RuntimeClassCache.loadClass(
                        ((ViewConfiguration.getLongPressTimeout() shr 16) + 17297).toChar(),
                        223 - AudioTrack.getMaxVolume().compareTo(0.0f),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 75
                    ) as Class<*>).getMethod(
                        "",
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                }.invoke(null, state, appendSeed, appendKey, builder)
                (target as StringBuilder).append(state.current)
                // Each following char is built relative to this one, so `previous` must be updated
                // after every append.
                state.previous = state.current
                var bytes = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = (bytes[index].toLong() xor mask).toInt().toByte()
                    }
                    bytes = decoded
                }
                // Chooses the byte table whenever it exists, and falls back to the short table
                // only when the byte table is null.
                val fromByteTable = bytes != null
                state.count = 1
                while (state.count < length) {
                    if (!fromByteTable) {
                        // Post-decrement reads the current entry and then moves one step back.
                        // Each char is the previous code plus (value + delta) xor xorMask, so for
                        // example previous 65, value 3, delta 0 and mask 0 give 68.
                        val value = (encodedShorts!![state.index--].toLong() xor mask).toInt().toShort()
                        state.current = (state.previous.code + ((value + delta).toShort().toInt() xor xorMask.toInt())).toChar()
                    } else {
                        val value = (encodedBytes!![state.index--].toLong() xor mask).toInt().toByte()
                        // The sum with delta is cut to a byte before the xor, so it wraps within
                        // -128..127.
                        state.current = (state.previous.code + ((value + delta).toByte().toInt() xor xorMask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // Holds the first char plus `length - 1` built chars, or nothing when the length was
            // not positive.
            return builder.toString()
        } catch (e: Throwable) {
            // Unwraps the reflective wrapper so callers see the helper's own exception.
            throw e.cause ?: e
        }
    }
}
