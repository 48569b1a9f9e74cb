/*
 * Stores and updates selfie scan records for delayed onboarding in a local database, with every
 * operation returned as an RxJava stream. A new scan is inserted blank and linked into the flow's
 * module list with its module type name and flow config id. Completion is later found through that
 * flow config id and the selfie scan module table, and the image path, scores and completion flag
 * are saved. A face response is turned into a result row, and the scan is then flagged as synced.
 * The status and reason strings come from companion helpers that rebuild text from packed data
 * through reflective methods cached by integer key.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlockCipher
import com.telrofen.welcome_sdk.CharCipher
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.RuntimeClassLoader
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanResultEntity
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.lang.reflect.Method
import javax.inject.Inject

/**
 * Holds no state besides the injected database; each call fetches the DAOs it needs from it.
 */
class SelfieScanModuleRepository @Inject constructor(private val database: DelayedOnboardingDatabase) {

    fun getSelfieScanById(id: Long): Maybe<SelfieScanEntity> = database.selfieScanDao().getSelfieScanById(id)

    /**
     * Zip waits for all three sources and packs them into a Triple: first is the value emitted by
     * the insert, second the module type name and third the flow config id. These fill
     * FlowModulesEntity(0L, config id, type name, inserted value, index). If any source fails, the
     * completable fails and setFlowModules is never called, but an insert that already finished is
     * not rolled back.
     */
    fun createEmptySelfieScanEntry(flowConfigId: Long, index: Int): Completable = Single.zip(
        database.selfieScanDao()
            .insertSelfieScan(SelfieScanEntity(0L, null, null, CaptureType.AUTO, false, false)),
        getModuleTypeName(ModuleTypeTables.SELFIE_SCAN.tableName),
        database.delayedOnboardingDao().getFlowConfigId(flowConfigId),
        ::Triple
    ).flatMapCompletable { setFlowModules(FlowModulesEntity(0L, it.third, it.second, it.first, index)) }


    /**
     * If the module id or the scan row is not found, the Maybe is empty and flatMapCompletable
     * completes without updating anything, so callers see success either way.
     */
    fun markSelfieScanCompleted(
        flowConfigId: Long,
        text: String,
        map: Map<String, Float>?
    ): Completable = database.delayedOnboardingDao().getFlowConfigId(flowConfigId)
        .flatMapMaybe { database.flowModulesDao().getModuleIdByConfigId(it, ModuleTypeTables.SELFIE_SCAN.tableName) }
        .flatMap { database.selfieScanDao().getSelfieScanById(it) }
        .flatMapCompletable {
            // copy keeps every other field, including isSynced, so this never clears an earlier
            // sync flag.
            database.selfieScanDao()
                .update(it.copy(imagePath = text, scores = map, isComplete = true))
        }

    fun setSelfieScanResult(
        faceAdd: ResponseAddFace,
        selfieScanId: Long
    ): Completable {
        // The test is strictly greater than: a confidence of 0.5 gives false and 0.51 gives true.
        val hasUserParticipated = faceAdd.confidence > 0.5
        // The status depends only on isError, and the reason is worked out separately by
        // resolveResultReason.
        val status = if (faceAdd.isError) {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // The length argument is the sign of the scroll friction (-1, 0 or 1) plus 4, so a
            // positive friction passes 5.
            decodeBlocks(intArrayOf(), (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 4)
        } else {
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            // The length argument is 7 minus the sign of the packed position: a positive position
            // passes 6 and a zero position passes 7.
            decodeBlocks(intArrayOf(), 7 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1))
        }.intern()
        // The result row is written first, and only after that insert succeeds is the scan
        // reloaded and marked synced. If the scan row is missing, the chain completes without
        // setting isSynced.
        return database.selfieScanResultDao().insertSelfieScanResult(
            SelfieScanResultEntity(selfieScanId, hasUserParticipated, status, resolveResultReason(faceAdd))
        ).flatMapCompletable {
            database.selfieScanDao().getSelfieScanById(selfieScanId)
                .flatMapCompletable { database.selfieScanDao().update(it.copy(isSynced = true)) }
        }
    }

    //region helpers
    private fun getModuleTypeName(appTypeId: String): Single<String> =
        database.moduleTypeDao().getModuleTypeName(appTypeId)
            .toSingle()

    /**
     * The entity's id is passed as 0L by the caller, and the DAO decides how it is stored.
     */
    private fun setFlowModules(flowModules: FlowModulesEntity): Completable =
        database.flowModulesDao().setFlowModules(flowModules)
    //endregion helpers

    private companion object {
        // decodeName reads this array with a running index, subtracting one entry for each
        // character after the first.
        private val nameBytes: ByteArray? = byteArrayOf()
        // Only the low three bits are used: 138 and 7 is 2, which decodeBlocks passes as the name
        // offset, and 2 minus 2 gives the index seed 0.
        private val nameSeed = 138
        // Each entry is passed through a reflective int-to-int call before use. When data is
        // non-empty, the round loop reads subkeys 0 through 17, so at least 18 entries are needed
        // then.
        private val keySchedule: IntArray? = intArrayOf()
        // XORed with a fixed constant in decodeChars to form the mask applied to every character
        // code.
        private val charKey = -4937682988126766650L

        // Picks the reason stored with a selfie scan result from the face response flags.
        private fun resolveResultReason(face: ResponseAddFace): String? {
            // The checks run in a fixed order and the first match wins, so a response with several
            // flags set gets only the earliest reason. This first check applies only when a
            // positive brightness threshold is configured and the dispatched check on the response
            // returns false.
            if (IncodeWelcome.getInstance().internalConfig.brightnessThreshold > 0.0f
                && !(ResponseAddFace.dispatch(arrayOf<Any?>(face), -717287090, 717287090, System.identityHashCode(face)) as Boolean)
            ) {
                return decodeChars("", 11579 - View.resolveSizeAndState(0, 0, 0)).intern()
            }
            // A second dispatched check on the same response, tested before the recognition,
            // capture, spoof and error flags.
            if (ResponseAddFace.dispatch(arrayOf<Any?>(face), -1819029028, 1819029029, System.identityHashCode(face)) as Boolean) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                return decodeBlocks(
                    intArrayOf(1248484393, -340972765),
                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 2
                ).intern()
            }
            // The length argument is the sign of the minimum track volume plus 3.
            if (face.isRecognitionFailed) {
                val minVolume = AudioTrack.getMinVolume()
                return decodeBlocks(
                    intArrayOf(1895347356, -1008663853),
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 3
                ).intern()
            }
            if (face.isCaptureFailed) {
                return decodeChars("", KeyEvent.getDeadChar(0, 0) + 21517).intern()
            }
            // The key is 33638 minus the sign of the uptime since boot, which is 33637 for any
            // positive uptime.
            if (face.isSpoofDetected) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                return decodeChars(
                    "",
                    33638 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                ).intern()
            }
            // For a plain error with none of the flags above, the numeric error code itself
            // becomes the reason.
            if (face.isError) {
                return face.errorCode.toString()
            }
            // null means no flag matched, and the result row is stored without a reason.
            return null
        }

        // Builds a reflective method name from the packed name bytes.
        private fun decodeName(offset: Int, lengthSeed: Byte, indexSeed: Byte): String {
            // With lengthSeed 0 the result has one byte, and the loop returns before reading the
            // source array at all. Each extra unit adds three bytes.
            val length = lengthSeed * 3 + 1
            val source = nameBytes
            var value = offset + 66
            var index = 3 - indexSeed * 2
            val result = ByteArray(length)
            var position = 0
            // A null source only shifts the starting value by the starting index.
            if (source == null) {
                value -= index
            }
            while (true) {
                index++
                result[position++] = value.toByte()
                if (position == length) {
                    // Each byte is read as unsigned, so every character lies in 0..255.
                    return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
                }
                value -= source!![index]
            }
        }

        // Looks up a reflective method once, caches it and calls it, rethrowing the underlying cause.
        private fun callCached(key: Int, args: Array<out Any?>, create: () -> Method): Any? {
            // Methods live in the shared RuntimeClassLoader.methodCache under the given key, so
            // create runs only on a cache miss, and all later calls with that key reuse the cached
            // Method whatever their lambda says.
            try {
                val cache = RuntimeClassLoader.methodCache
                var method = cache[key]
                if (method == null) {
                    method = create()
                    cache[key] = method
                }
                // A null receiver means the looked-up method is called as a static method.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps errors thrown by the target, so the cause is rethrown to
                // surface the real exception. Errors raised while creating the Method pass through
                // the same path.
                throw e.cause ?: e
            }
        }

        // Decodes a string packed as pairs of 32-bit words with a 16-round Feistel cipher.
        private fun decodeBlocks(data: IntArray, length: Int): String {
            val cipher = BlockCipher()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            // The key schedule is transformed twice; only the second pass feeds the cipher.
            var firstPass = keySchedule
            if (firstPass != null) {
                val transformed = IntArray(firstPass.size)
                for (i in firstPass.indices) {
                    transformed[i] = callCached(474898287, arrayOf<Any?>(firstPass[i])) {
                        (RuntimeClassLoader.loadClass(
                            Drawable.resolveOpacity(0, 0).toChar(),
                            1319 - TextUtils.lastIndexOf("", '0', 0, 0),
                            -16777140 - Color.rgb(0, 0, 0)
                        ) as Class<*>).getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                    } as Int
                }
                firstPass = transformed
            }
            // subkeys takes the first pass's length, which equals the size of keySchedule because
            // both passes map it element by element.
            val subkeys = IntArray(firstPass!!.size)
            var secondPass = keySchedule
            if (secondPass != null) {
                val transformed = IntArray(secondPass.size)
                for (i in secondPass.indices) {
                    transformed[i] = callCached(474898287, arrayOf<Any?>(secondPass[i])) {
                        (RuntimeClassLoader.loadClass(
                            (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1320,
                            75 - ImageFormat.getBitsPerPixel(0)
                        ) as Class<*>).getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                    } as Int
                }
                secondPass = transformed
            }
            System.arraycopy(secondPass, 0, subkeys, 0, subkeys.size)
            cipher.index = 0
            // The loop never changes cipher.index directly; it moves forward only through the
            // reflective call at the end of each block, which receives the cipher. Each block
            // consumes two ints.
            while (cipher.index < data.size) {
                val position = cipher.index
                // Each int is split into its high and low 16 bits; for example, 0x12345678 becomes
                // 0x1234 and 0x5678.
                block[0] = (data[position] shr 16).toChar()
                block[1] = data[position].toChar()
                block[2] = (data[position + 1] shr 16).toChar()
                block[3] = data[position + 1].toChar()
                // Char codes are unsigned, so joining the halves again gives back exactly the
                // original data words.
                cipher.left = (block[0].code shl 16) + block[1].code
                cipher.right = (block[2].code shl 16) + block[3].code
                BlockCipher.swapKeys(subkeys)
                // Each round XORs left with a round subkey, mixes it, and obtains the new right
                // half from the reflective call; the old right becomes the new left.
                for (round in 0 until 16) {
                    cipher.left = cipher.left xor subkeys[round]
                    val mixed = BlockCipher.roundFunction(cipher.left)
                    val next = callCached(-1013640750, arrayOf<Any?>(cipher, mixed, cipher, cipher)) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val nameOffset = (7 and nameSeed).toByte()
                        val nameIndex = (nameOffset - 2).toByte()
                        (RuntimeClassLoader.loadClass(
                            (Color.green(0) + 35607).toChar(),
                            3064 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            46 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                        ) as Class<*>).getMethod(
                            decodeName(nameOffset.toInt(), nameIndex, nameIndex),
                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                        )
                    } as Int
                    cipher.left = cipher.right
                    cipher.right = next
                }
                val left = cipher.left
                val right = cipher.right
                // After the rounds the halves are crossed and whitened with subkeys 16 and 17.
                val outRight = left xor subkeys[16]
                cipher.right = outRight
                val outLeft = right xor subkeys[17]
                cipher.left = outLeft
                // ushr keeps the split unsigned, so negative words still give correct high halves.
                block[0] = (outLeft ushr 16).toChar()
                block[1] = outLeft.toChar()
                block[2] = (outRight ushr 16).toChar()
                block[3] = outRight.toChar()
                // This is paired with the swap made before the rounds, so each block handles the
                // key array the same way.
                BlockCipher.swapKeys(subkeys)
                // Each two-int block fills four chars starting at index * 2.
                val offset = cipher.index * 2
                chars[offset] = block[0]
                chars[offset + 1] = block[1]
                chars[offset + 2] = block[2]
                chars[offset + 3] = block[3]
                callCached(-278293577, arrayOf<Any?>(cipher, cipher)) {
                    val cpuTime = Process.getElapsedCpuTime()
                    (RuntimeClassLoader.loadClass(
                        (6017 - View.resolveSize(0, 0)).toChar(),
                        -16775820 - Color.rgb(0, 0, 0),
                        (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 97
                    ) as Class<*>).getMethod(decodeName(7, 0, 0), Any::class.java, Any::class.java)
                }
            }
            // Only the first length chars are kept, which drops any padding in the last block, so
            // length must not exceed data.size * 2.
            return String(chars, 0, length)
        }

        // Decodes a string character by character with a keyed stream.
        private fun decodeChars(text: String, key: Int): String {
            val chars = text.toCharArray()
            val cipher = CharCipher()
            // The int key is cut to 16 bits when stored as a char.
            cipher.key = key.toChar()
            val length = chars.size
            val codes = LongArray(length)
            cipher.index = 0
            while (cipher.index < chars.size) {
                val position = cipher.index
                // Each character code is turned into a Long by a reflective call that also
                // receives the cipher state.
                val code = callCached(-1776818412, arrayOf<Any?>(chars[position].code, cipher, cipher)) {
                    (RuntimeClassLoader.loadClass(
                        ((ViewConfiguration.getJumpTapTimeout() shr 16) + 37800).toChar(),
                        KeyEvent.getDeadChar(0, 0) + 669,
                        74 - KeyEvent.normalizeMetaState(0)
                    ) as Class<*>).getMethod(decodeName(56, 0, 0), Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                } as Long
                // The mask is the same for every character because charKey never changes.
                codes[position] = code xor (charKey xor 0x5b061f33ee7c233bL)
                callCached(1807630302, arrayOf<Any?>(cipher, cipher)) {
                    (RuntimeClassLoader.loadClass(
                        View.MeasureSpec.getMode(0).toChar(),
                        TextUtils.lastIndexOf("", '0', 0) + 370,
                        KeyEvent.normalizeMetaState(0) + 75
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                }
            }
            val decoded = CharArray(length)
            cipher.index = 0
            // A second pass narrows each masked Long: toInt keeps the low 32 bits and toChar keeps
            // the low 16 bits.
            while (cipher.index < chars.size) {
                val position = cipher.index
                decoded[position] = codes[position].toInt().toChar()
                callCached(1807630302, arrayOf<Any?>(cipher, cipher)) {
                    (RuntimeClassLoader.loadClass(
                        (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                        ImageFormat.getBitsPerPixel(0) + 370,
                        View.resolveSize(0, 0) + 75
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                }
            }
            return String(decoded)
        }
    }
}
