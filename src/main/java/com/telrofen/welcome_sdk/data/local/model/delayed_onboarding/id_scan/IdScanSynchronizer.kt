/*
 * Uploads the stored front and back ID images of one IdScanEntity and then records the server
 * responses through the module repository. syncFunction picks which images to send by comparing
 * the entity's scanType and scanMode with strings built by the companion helpers decodeChars and
 * decodeTableString, which write their result into a one-element array instead of returning it.
 * The chosen path yields a pair of front and back responses, either of which may be null.
 * saveFunction takes that pair and stores each non-null response with its scan step, front before
 * back. Every upload goes through uploadId, which fails with MissingFileException when the image
 * file is absent.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.MethodLoader
import com.telrofen.welcome_sdk.TableDecodeState
import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest
import com.telrofen.welcome_sdk.data.remote.errors.ScanFacesNotFoundServerError
import com.telrofen.welcome_sdk.modules.IdScan

import io.reactivex.Completable
import io.reactivex.Single

import java.io.File
import java.lang.reflect.Method


/**
 * Synchronizes an [IdScanEntity] by uploading its ID images and saving the responses.
 */
class IdScanSynchronizer(
    private val repository: IncodeWelcomeRepository,
    private val moduleRepository: IdScanModuleRepository,
    private val entity: IdScanEntity
) : EntitySynchronizer<Pair<ResponseIdScan?, ResponseIdScan?>> {

    /**
     * Read once when the synchronizer is built, so isSynced reports that snapshot and does not
     * re-read entity.isSynced.
     */
    private val synced: Boolean = entity.isSynced

    override val isSynced: Boolean get() = synced

    /**
     * Deferred so that entity fields are read and the comparison strings are built at subscription
     * time. The checks run in this order: a scanType match sends only the front image; a match on
     * the first scanMode string also sends only the front; a match on the second scanMode string
     * sends only the back; any other mode sends the front, then the back if there is one.
     */
    override fun syncFunction(): Single<out Pair<ResponseIdScan?, ResponseIdScan?>> =
        Single.defer<Pair<ResponseIdScan?, ResponseIdScan?>> {
            val scanType = entity.scanType
            // The helper writes its result into slot 0; the cast assumes a String was stored
            // there.
            val typeResult = arrayOfNulls<Any>(1)
            decodeChars(
                true,
                (KeyEvent.getMaxKeyCode() shr 16) + 8,
                "",
                signOf(TypedValue.complexToFloat(0)) + 255,
                signOf(SystemClock.uptimeMillis()) + 1,
                typeResult
            )

            if (scanType == (typeResult[0] as String).intern()) {
                // The back slot stays null, so saveFunction stores only a FRONT result on this
                // path.
                syncFrontId().map<Pair<ResponseIdScan?, ResponseIdScan?>> { Pair(it, null) }
            } else {
                val scanMode = entity.scanMode
                val modeResult = arrayOfNulls<Any>(1)
                decodeTableString(
                    -371815002 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    View.resolveSize(0, 0) - 103,
                    682075910 - View.MeasureSpec.getMode(0),
                    (TextUtils.indexOf("", "", 0, 0) + 111).toByte(),
                    signOf(ExpandableListView.getPackedPositionForGroup(0)).toShort(),
                    modeResult
                )

                if (scanMode == (modeResult[0] as String).intern()) {
                    syncFrontId().map<Pair<ResponseIdScan?, ResponseIdScan?>> { Pair(it, null) }
                } else {
                    val altModeResult = arrayOfNulls<Any>(1)
                    decodeChars(
                        true,
                        3 - signOf(ExpandableListView.getPackedPositionForChild(0, 0)),
                        "",
                        244 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)),
                        -16777214 - Color.rgb(0, 0, 0),
                        altModeResult
                    )

                    if (scanMode == (altModeResult[0] as String).intern()) {
                        // The front slot stays null here, so saveFunction stores only a BACK
                        // result.
                        syncBackId().map<Pair<ResponseIdScan?, ResponseIdScan?>> { Pair(null, it) }
                    } else {
                        // The back upload starts only after the front succeeds, so a front error
                        // ends the chain with no back attempt.
                        syncFrontId().flatMap<Pair<ResponseIdScan?, ResponseIdScan?>> { frontResponse ->
                            val backImagePath: CharSequence? = entity.backImagePath
                            // A null or empty back path skips the back upload instead of letting
                            // uploadId fail with MissingFileException.
                            if (backImagePath != null && backImagePath.length != 0) {
                                syncBackId().map<Pair<ResponseIdScan?, ResponseIdScan?>> {
                                    Pair(frontResponse, it)
                                }
                            } else {
                                Single.just(Pair<ResponseIdScan?, ResponseIdScan?>(frontResponse, null))
                            }
                        }
                    }
                }
            }
        }

    /**
     * concatArray subscribes to the two parts one after the other, so BACK is stored only after
     * FRONT completes, and a FRONT error stops BACK. A null half completes at once without
     * writing; for example, Pair(front, null) stores only the FRONT step.
     */
    override fun saveFunction(response: Pair<ResponseIdScan?, ResponseIdScan?>): Completable =
        Completable.defer {
            val completableFromResponse: (
                ResponseIdScan?,
                IdScan.ScanStep
            ) -> Completable = { data, step ->
                data?.let {
                    moduleRepository.uploadScan(it, entity.id, step)
                } ?: Completable.complete()
            }

            Completable.concatArray(
                completableFromResponse(response.first, IdScan.ScanStep.FRONT),
                completableFromResponse(response.second, IdScan.ScanStep.BACK)
            )
        }

    /**
     * Errors from the back upload propagate unchanged, unlike the front path. firstOrError takes
     * the first emitted response and fails if the source completes without emitting one.
     */
    private fun syncBackId(): Single<ResponseIdScan> =
        Single.defer {
            uploadId(entity.backImagePath) { welcomeRepository, request ->
                welcomeRepository.sendBackIdScan(request).firstOrError()
            }
        }

    private fun syncFrontId(): Single<ResponseIdScan> =
        Single.defer {
            // Reads entity.frontImagePath at subscription because of the surrounding defer.
            uploadId(entity.frontImagePath) { welcomeRepository, request ->
                welcomeRepository.sendFrontIdScan(request).firstOrError()
                    .onErrorResumeNext { error: Throwable ->
                        if (error is ScanFacesNotFoundServerError) {
                            Single.just(ResponseIdScan(error, entity.scanType))
                        } else {
                            Single.error<ResponseIdScan>(error)
                        }
                    }
            }
        }

    /**
     * The file check runs when this is called, which is inside each caller's defer, so it happens
     * at subscription time. A null path gives a null file and takes the error branch. The request
     * marks second-ID entities as IdCategory.SECOND and all others as FIRST.
     */
    private fun uploadId(
        imagePath: String?,
        call: (IncodeWelcomeRepository, UploadIdScanRequest) -> Single<ResponseIdScan>
    ): Single<ResponseIdScan> {
        val file = imagePath?.let { File(it) }
        return if (file?.exists() == true) {
            call(
                repository,
                UploadIdScanRequest(
                    file,
                    if (entity.isSecondId) IdCategory.SECOND else IdCategory.FIRST,
                    entity.uploadOptions,
                    0
                )
            )
        } else {
            Single.error(MissingFileException())
        }
    }

    companion object {
        /**
         * Constants read by the string helpers; xorKey is XORed with table entries and with
         * tableOffsetKey and tableKey before they are used as numbers.
         */
        private val xorKey: Long = 0xace2d16f4216e7b1uL.toLong()
        private val charKey = 375702569
        private val tableOffsetKey = -1790001333
        private val tableKey = 1108797405
        private val builderKey = 1413453073
        /**
         * Whether decodeTable is non-null decides whether decodeTableString uses the byte-table
         * branches; shortTable is indexed only when decodeTable is null.
         */
        private val decodeTable: ByteArray? = byteArrayOf()
        private val shortTable: ShortArray? = null
        private val methodNameBytes: ByteArray? = byteArrayOf()

        /**
         * Returns -1, 0 or 1. A NaN input fails both comparisons and yields -1.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        /**
         * Same -1, 0 or 1 mapping for longs; for example, signOf(0L) is 0 and signOf(5L) is 1.
         */
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /** Runs a reflective call, rethrowing the underlying cause of any failure. */
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                // Reflective invoke wraps exceptions thrown by the target, so the cause is
                // rethrown instead. A throwable with no cause is rethrown as it is.
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        /** Looks up a method in the shared cache, loading and caching it when missing. */
        private inline fun cachedMethod(key: Int, load: () -> Method): Method {
            // Entries are keyed by the int argument; load runs only on a miss, and its result is
            // stored before returning, so later calls with the same key skip the lookup. The final
            // cast assumes the cache holds Method values.
            val cache = MethodLoader.methodCache
            var method = cache[key]
            if (method == null) {
                method = load()
                cache[key] = method
            }
            return method as Method
        }

        /** Builds the name of a reflectively invoked method. */
        private fun methodName(start: Short, length: Int, seed: Short): String {
            // Produces length*2+1 bytes. The first byte is seed*2+97; each following byte adds the
            // next methodNameBytes entry to the running value, reading upward from index
            // 4-start*2. With length 0 the loop stores only the first byte and returns at once, so
            // seed 1 would give the single byte 99.
            val end = length * 2
            var current = seed * 2 + 97
            val source = methodNameBytes
            var position = 3 - start * 2
            val bytes = ByteArray(end + 1)
            var index = 0
            // Shifts the starting value by end when there is no source array; with end 0 this has
            // no effect.
            if (source == null) {
                current = end + current
            }
            while (true) {
                position++
                bytes[index] = current.toByte()
                if (index == end) {
                    // Each byte is mapped to a char by its unsigned value, so bytes 128 to 255 do
                    // not become negative code points.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val value = source!![position]
                index++
                current += value
            }
        }

        /** Decodes a string by shifting, rotating and optionally reversing its characters. */
        private fun decodeChars(
            reverse: Boolean,
            length: Int,
            source: String?,
            offset: Int,
            rotation: Int,
            out: Array<Any?>
        ) {
            // Each character of source is shifted by offset, then passed with charKey to a
            // reflectively loaded static method whose Char result is kept. The loop body never
            // assigns state.index itself; it passes state to a second reflective call at the end
            // of every pass.
            val chars = source?.toCharArray()
            val state = CharDecodeState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                state.current = chars!![index]
                // For example, offset 5 on char code 97 gives code 102 before the reflective step.
                val shifted = (offset + state.current.code).toChar()
                result[index] = shifted
                result[index] = unwrapping {
                    cachedMethod(534455569) {
                        (MethodLoader.loadClass(
                            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 15948).toChar(),
                            TextUtils.getOffsetAfter("", 0) + 1921,
                            View.getDefaultSize(0, 0) + 78
                        ) as Class<*>).getMethod(
                            methodName(0, 0, 6),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    }.invoke(null, shifted.code, charKey) as Char
                }
                // Receives the shared state object twice; this is the only call in the loop body
                // that is handed state.index.
                unwrapping {
                    cachedMethod(707133035) {
                        (MethodLoader.loadClass(
                            (57791 - signOf(AudioTrack.getMinVolume())).toChar(),
                            2453 - KeyEvent.getModifierMetaStateMask().toByte(),
                            91 - signOf(ExpandableListView.getPackedPositionForGroup(0))
                        ) as Class<*>).getMethod(methodName(0, 0, 7), Any::class.java, Any::class.java)
                    }.invoke(null, state, state)
                }
            }

            // Rotates left by rotation places. For length 5 and rotation 2, "abcde" becomes
            // "cdeab". A rotation larger than length makes arraycopy throw
            // IndexOutOfBoundsException, and zero or negative values leave result unchanged.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }

            // Fills reversed from the far end of result, so "cdeab" becomes "baedc". As in the
            // first loop, state is passed to the reflective call instead of advancing state.index
            // here.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    unwrapping {
                        cachedMethod(707133035) {
                            (MethodLoader.loadClass(
                                (KeyEvent.getDeadChar(0, 0) + 57791).toChar(),
                                TextUtils.indexOf("", "", 0, 0) + 2454,
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 91
                            ) as Class<*>).getMethod(methodName(0, 0, 7), Any::class.java, Any::class.java)
                        }.invoke(null, state, state)
                    }
                }
                result = reversed
            }

            // The caller reads the result from out[0] after this returns.
            out[0] = String(result)
        }

        /** Decodes a string from the byte or short table. */
        private fun decodeTableString(
            builderSeed: Int,
            lengthSeed: Int,
            tableIndex: Int,
            mask: Byte,
            delta: Short,
            out: Array<Any?>
        ) {
            val state = TableDecodeState()
            val builder = StringBuilder()
            val key = tableKey
            // A reflective call combines lengthSeed with tableKey to give the string length. A
            // result of -1 means the length must be read from a table instead.
            var length = unwrapping {
                cachedMethod(-1004482497) {
                    (MethodLoader.loadClass(
                        ((ViewConfiguration.getPressedStateDuration() shr 16) + 10527).toChar(),
                        3157 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        38 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f))
                    ) as Class<*>).getMethod(
                        methodName(0, 0, 2),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                }.invoke(null, lengthSeed, key) as Int
            }
            val fromTable = length == -1

            if (fromTable) {
                // Builds a transformed copy of the byte table, one reflective call per entry,
                // leaving decodeTable itself untouched.
                var table = decodeTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (i in 0 until size) {
                        val value = table[i]
                        decoded[i] = unwrapping {
                            cachedMethod(-1821163606) {
                                (MethodLoader.loadClass(
                                    ((ViewConfiguration.getEdgeSlop() shr 16) + 10527).toChar(),
                                    3156 - TextUtils.lastIndexOf("", '0'),
                                    TextUtils.indexOf("", "", 0) + 38
                                ) as Class<*>).getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType)
                            }.invoke(null, value.toInt()) as Byte
                        }
                    }
                    table = decoded
                }
                if (table != null) {
                    val original = decodeTable
                    val offsetKey = tableOffsetKey
                    val position = unwrapping {
                        cachedMethod(-1004482497) {
                            (MethodLoader.loadClass(
                                (signOf(SystemClock.elapsedRealtime()) + 10526).toChar(),
                                (KeyEvent.getMaxKeyCode() shr 16) + 3157,
                                38 - ExpandableListView.getPackedPositionGroup(0L)
                            ) as Class<*>).getMethod(
                                methodName(0, 0, 2),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        }.invoke(null, tableIndex, offsetKey) as Int
                    }
                    // The length comes from the untransformed decodeTable at the computed
                    // position, XORed with xorKey and added to the unmasked tableKey. It is then
                    // truncated to a byte, so it lies between -128 and 127.
                    length = ((original!![position].toLong() xor xorKey).toInt().toByte() +
                        (tableKey.toLong() xor xorKey).toInt()).toByte().toInt()
                } else {
                    // Short-table variant: the index is shifted by the unmasked tableOffsetKey,
                    // and the sum is truncated to a short.
                    length = ((shortTable!![tableIndex + (tableOffsetKey.toLong() xor xorKey).toInt()].toLong()
                        xor xorKey).toInt().toShort() + (tableKey.toLong() xor xorKey).toInt()).toShort().toInt()
                }
            }

            // A length of zero or less skips building entirely, leaving an empty builder for
            // out[0].
            if (length > 0) {
                // Start index for the table walk. The loop below reads entries downward from here,
                // one per character after the first.
                state.position = tableIndex + length - 2 + (tableOffsetKey.toLong() xor xorKey).toInt() +
                    (if (fromTable) 1 else 0)
                val seedKey = builderKey
                // The first character comes from a reflective call given state, builderSeed,
                // builderKey and the builder. That call must set state.currentChar, and its return
                // value is used as the builder to append to.
                val appended = unwrapping {
                    cachedMethod(-1853122196) {
                        (MethodLoader.loadClass(
                            (TextUtils.indexOf("", "") + 17297).toChar(),
                            221 - TextUtils.indexOf("", '0'),
                            75 - signOf(AudioTrack.getMinVolume())
                        ) as Class<*>).getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                    }.invoke(null, state, builderSeed, seedKey, builder)
                }
                (appended as StringBuilder).append(state.currentChar)
                state.previousChar = state.currentChar

                // useTable picks which table the loop reads; the loop itself indexes decodeTable
                // and XORs each entry with xorKey.
                var table = decodeTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (i in 0 until size) {
                        decoded[i] = (table[i].toLong() xor xorKey).toInt().toByte()
                    }
                    table = decoded
                }
                val useTable = table != null

                state.index = 1
                // Starts at 1 because the first character was appended above, so exactly length
                // characters are produced.
                while (state.index < length) {
                    if (useTable) {
                        // Each character is the previous one plus ((entry + delta) truncated, XOR
                        // mask). For example, previous code 65, entry 3, delta 0 and mask 0 give
                        // code 68.
                        val value = (decodeTable!![state.position--].toLong() xor xorKey).toInt().toByte()
                        state.currentChar =
                            (state.previousChar.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        // Same step as the byte branch, truncated to a short instead of a byte.
                        val value = (shortTable!![state.position--].toLong() xor xorKey).toInt().toShort()
                        state.currentChar =
                            (state.previousChar.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.currentChar)
                    state.previousChar = state.currentChar
                    state.index++
                }
            }

            // Always stores a string, even when no characters were appended.
            out[0] = builder.toString()
        }
    }
}
