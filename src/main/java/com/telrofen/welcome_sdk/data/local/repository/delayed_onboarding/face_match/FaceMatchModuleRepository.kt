/*
 * Stores and updates face-match module state for delayed onboarding through the DAOs of
 * DelayedOnboardingDatabase, returning each operation as an RxJava Maybe, Single or Completable
 * that runs only when subscribed. Creating an entry inserts an empty FaceMatchEntity and links it
 * to the flow configuration with a FlowModulesEntity row. Completion and result saving later look
 * that entity up again and write it back. A face-processing response is turned into a
 * FaceMatchResultEntity, and a 0.6 score threshold decides success. The private companion builds
 * text values at runtime through methods it finds by reflection and caches in
 * RuntimeClassProvider.methodCache.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.DecryptionCursor
import com.telrofen.welcome_sdk.RuntimeClassProvider
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchResultEntity
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseProcessFace

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import java.lang.reflect.Method

import javax.inject.Inject

/**
 * Gets the database by injection and holds no other state, so every method reads and writes
 * straight through the DAOs.
 */
class FaceMatchModuleRepository @Inject constructor(
    private val database: DelayedOnboardingDatabase
) {

    /**
     * Uses moduleConfigsId directly as the face-match key, while markFaceMatchCompleted finds the
     * key through the flow config and the flow-modules table.
     */
    fun observeFaceMatch(moduleConfigsId: Long): Maybe<FaceMatchEntity> =
        database.faceMatchDao().getFaceMatchById(moduleConfigsId)

    fun createEmptyFaceMatchEntry(moduleConfigsId: Long, moduleIdLocalNumber: Int): Completable {
        // zip waits for all three sources and fails as a whole if any one fails, so no
        // FlowModulesEntity is saved then, even if the insert has already run. Example: if the
        // insert yields 12 and the flow config id is 3, the saved row is FlowModulesEntity(0L, 3,
        // typeName, 12, moduleIdLocalNumber).
        return Single.zip(
            database.faceMatchDao().insertFaceMatch(FaceMatchEntity()),
            moduleTypeName(ModuleTypeTables.FACE_MATCH.tableName),
            database.delayedOnboardingDao().getFlowConfigId(moduleConfigsId)
        ) { moduleId, moduleTypeName, flowConfigId ->
            Triple(moduleId, moduleTypeName, flowConfigId)
        }.flatMapCompletable { (moduleId, moduleTypeName, flowConfigId) ->
            saveFlowModule(
                FlowModulesEntity(0L, flowConfigId, moduleTypeName, moduleId, moduleIdLocalNumber)
            )
        }
    }

    /**
     * Resolves config id, then flow config id, then the id of the FACE_MATCH module in that flow,
     * then the entity. If the module lookup emits nothing, the later steps are skipped and the
     * Completable finishes without an update.
     */
    fun markFaceMatchCompleted(moduleConfigId: Long): Completable =
        database.delayedOnboardingDao().getFlowConfigId(moduleConfigId)
            .flatMapMaybe { flowConfigId ->
                database.flowModulesDao().getModuleIdByConfigId(flowConfigId, ModuleTypeTables.FACE_MATCH.tableName)
            }
            .flatMap { moduleId ->
                database.faceMatchDao().getFaceMatchById(moduleId)
            }
            .flatMapCompletable { faceMatchEntity ->
                faceMatchEntity.markCompleted()
                // markCompleted changes the entity in place just before this line, so the update
                // writes the completed state.
                database.faceMatchDao().updateFaceMatch(faceMatchEntity)
            }

    fun saveFaceMatchResults(
        faceMatchResults: WrappedResponseProcessFace,
        faceMatchModuleConfigsId: Long
    ): Completable {
        // A present processFace means a score came back. Otherwise the error branch stores only
        // the error text.
        val faceMatchResultEntity = if (faceMatchResults.processFace != null) {
            // The non-null assertion repeats the check above because the property is read again
            // and is not smart-cast.
            val result = faceMatchResults.processFace!!
            FaceMatchResultEntity(
                processResultId = 0,
                moduleConfigsId = faceMatchModuleConfigsId,
                result = result.result,
                isFaceMatchingSuccessful = result.result >= 0.6f,
                requestId = result.requestId,
                issueDate = result.timestampProcess,
                maskScore = result.isMaskDetected,
                isHighThreshold = if (result.result >= 0.6f) {
                    // The value comes from decrypt, and the requested length depends on which side
                    // of the threshold the score falls.
                    decrypt("", 7 - TextUtils.getCapsMode("", 0, 0)).intern()
                } else {
                    decrypt("", 5 - View.combineMeasuredStates(0, 0)).intern()
                },
                processError = ""
            )
        } else {
            // Score fields keep their constructor defaults. processError becomes an empty string
            // when the error or its message is null.
            FaceMatchResultEntity(
                moduleConfigsId = faceMatchModuleConfigsId,
                processError = faceMatchResults.processError?.message ?: "",
                isHighThreshold = decrypt("", 5 - Color.alpha(0)).intern()
            )
        }
        // The insert result is ignored. It only orders the steps so that the face-match row is
        // updated after the result is stored.
        return database.faceMatchResultDao().insertFaceMatchResult(faceMatchResultEntity)
            .flatMapCompletable {
                // Looks up the entity with the module-configs id as its key, as observeFaceMatch
                // does, and writes back the copy made by updatedCopy.
                database.faceMatchDao().getFaceMatchById(faceMatchModuleConfigsId)
                    .flatMapCompletable { faceMatchEntity ->
                        database.faceMatchDao().updateFaceMatch(FaceMatchEntity.updatedCopy(faceMatchEntity))
                    }
            }
    }

    /**
     * toSingle makes an empty lookup fail with NoSuchElementException, which in turn makes
     * createEmptyFaceMatchEntry fail.
     */
    private fun moduleTypeName(moduleTypeName: String): Single<String> {
        return this.database.moduleTypeDao().getModuleTypeName(moduleTypeName).toSingle()
    }

    private fun saveFlowModule(flowModulesEntity: FlowModulesEntity) =
        database.flowModulesDao().setFlowModules(flowModulesEntity)

    /**
     * The key constants feed the per-round mixing in decrypt, and the byte table feeds methodName.
     */
    private companion object {
        private const val KEY_0 = '\ua0fe'
        private const val KEY_1 = '\u1aa8'
        private const val KEY_2 = '\u0b4e'
        private const val KEY_3 = '\u3363'

        private val methodNameBytes = byteArrayOf()

        // Rebuilds the name of the reflectively loaded round function from the encoded bytes
        private fun methodName(offset: Byte, lengthSeed: Short, valueSeed: Short): String {
            // Every call here passes zero seeds, so length is 1 and the loop returns after writing
            // the first value, before it reads methodNameBytes.
            val length = 1 - lengthSeed * 2
            val source = methodNameBytes
            var value = 106 - valueSeed * 4
            var index = offset * 4 + 4
            val out = ByteArray(length)
            var count = 0
            while (true) {
                val next = count + 1
                out[count] = value.toByte()
                if (next == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val current = source[index]
                index++
                count = next
                // Each later byte is a difference subtracted from the running value, so every
                // output byte depends on all the bytes read before it.
                value = -current + value
            }
        }

        // Decrypts an obfuscated string two chars at a time with 16 rounds each;
        // the round and cursor-advance steps are resolved through reflection and cached
        private fun decrypt(encrypted: String, length: Int): String {
            val input = encrypted.toCharArray()
            val cursor = DecryptionCursor()
            val output = CharArray(input.size)
            cursor.position = 0
            val block = CharArray(2)
            try {
                // Input is taken two chars at a time and position + 1 is read, so input needs an
                // even length.
                while (cursor.position < input.size) {
                    block[0] = input[cursor.position]
                    block[1] = input[cursor.position + 1]
                    // sum starts here for each pair and goes down by 40503 in each of the 16
                    // rounds, so every round mixes with a different value.
                    var sum = 58224
                    repeat(16) {
                        val left = block[0].code
                        val leftMix = (left + sum) xor
                            ((left shl 4) + (KEY_2.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                        // The reflected method is cached under a fixed integer key. Later rounds
                        // and the lookup below reuse it instead of resolving it again.
                        var roundFunction = RuntimeClassProvider.methodCache[69171044]
                        if (roundFunction == null) {
                            // The class is resolved from values computed by platform calls, then
                            // the method is looked up with four int parameters.
                            val roundClass = RuntimeClassProvider.resolveClass(
                                (10527 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                                Drawable.resolveOpacity(0, 0) + 3157,
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 38
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            roundFunction = roundClass.getMethod(methodName(0, 0, 0), intType, intType, intType, intType)
                            RuntimeClassProvider.methodCache[69171044] = roundFunction
                        }
                        // It is invoked with a null receiver, so it must be static. Its result
                        // replaces the right half of the pair.
                        block[1] = (roundFunction as Method)
                            .invoke(null, block[1].code, leftMix, left ushr 5, KEY_3.code) as Char

                        val right = block[1].code
                        val rightMix = (right + sum) xor
                            ((right shl 4) + (KEY_0.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                        // Same cache key as above, so after the first pair this lookup always
                        // hits.
                        roundFunction = RuntimeClassProvider.methodCache[69171044]
                        if (roundFunction == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val roundClass = RuntimeClassProvider.resolveClass(
                                (10526 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 3157,
                                TextUtils.indexOf("", "", 0, 0) + 38
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            roundFunction = roundClass.getMethod(methodName(0, 0, 0), intType, intType, intType, intType)
                            RuntimeClassProvider.methodCache[69171044] = roundFunction
                        }
                        // The left half is updated from the new right half, so the two halves must
                        // be updated in this order.
                        block[0] = (roundFunction as Method)
                            .invoke(null, block[0].code, rightMix, right ushr 5, KEY_1.code) as Char
                        sum -= 40503
                    }
                    output[cursor.position] = block[0]
                    output[cursor.position + 1] = block[1]
                    // The reflected advance call must move cursor.position forward, or the while
                    // loop never ends.
                    var advance = RuntimeClassProvider.methodCache[1422982868]
                    if (advance == null) {
                        advance = (RuntimeClassProvider.resolveClass(
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            71 - View.MeasureSpec.getSize(0),
                            78 - TextUtils.indexOf("", "")
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        RuntimeClassProvider.methodCache[1422982868] = advance
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the invoked method, so the cause is
                // rethrown to expose the original error.
                throw e.cause ?: e
            }
            // Only the first length chars of output are returned, so trailing decoded chars are
            // dropped.
            return String(output, 0, length)
        }
    }
}
