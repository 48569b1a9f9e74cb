/*
 * Keeps the ID-processing module of a delayed onboarding in the local database, in three steps.
 * addProcessIdModule inserts a blank processing row and links it to the onboarding's flow
 * configuration at the given order. completeProcessId finds that row again through the flow config
 * id and the module table name, then updates it. saveResult writes the server's answer as a result
 * row and then updates the processing row once more. The two later steps depend on the module
 * added first: with no linked row, their lookups emit nothing and the Completable finishes without
 * writing anything.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdResultEntity
import com.telrofen.welcome_sdk.results.IdProcessResult
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject

/** The ID processings of delayed onboardings: their module entries, their completion and their answers. */
class ProcessIdModuleRepository @Inject constructor(private val database: DelayedOnboardingDatabase) {

    /**
     * Callers chain further steps on this Maybe, so when it emits nothing, every flatMap after it
     * is skipped and the resulting Completable simply completes.
     */
    fun getProcessId(id: Long): Maybe<ProcessIdEntity> = database.processIdDao().getProcessId(id)

    /** Inserts an empty ID processing and registers it as a module of the flow. */
    fun addProcessIdModule(onboardingId: Long, order: Int): Completable =
        Single.zip(
            database.processIdDao().insertProcessId(ProcessIdEntity(0L, false, false)),
            database.moduleTypeDao().getModuleTypeName(ModuleTypeTables.PROCESS_ID.tableName).toSingle(),
            database.delayedOnboardingDao().getFlowConfigId(onboardingId),
            ::Triple
        ).flatMapCompletable { (processIdId, moduleTypeName, flowConfigId) ->
            database.flowModulesDao().setFlowModules(FlowModulesEntity(0L, flowConfigId, moduleTypeName, processIdId, order))
        }

    /** Marks the ID processing of the onboarding as done, ready to be sent. */
    fun completeProcessId(onboardingId: Long): Completable =
        database.delayedOnboardingDao().getFlowConfigId(onboardingId)
            .flatMapMaybe { database.flowModulesDao().getModuleIdByConfigId(it, ModuleTypeTables.PROCESS_ID.tableName) }
            .flatMap { getProcessId(it) }
            .flatMapCompletable { processId ->
                processId.enable()
                // enable() is called on this same object before it is written back. Calling it
                // after the update starts would store the row unchanged.
                database.processIdDao().updateProcessId(processId)
            }

    /** Saves the answer to the ID processing and marks it sent. */
    fun saveResult(result: IdProcessResult, processIdId: Long): Completable =
        database.processIdResultDao().insertProcessIdResult(
            ProcessIdResultEntity(
                processIdId,
                emptyMap(),
                result.ocrData?.response?.extendedOcrJsonData?.mapValues { it.value?.toString().orEmpty() }.orEmpty(),
                result.resultCode.name,
                result.error?.message.orEmpty()
            )
        ).flatMapCompletable {
            // The row is read back by its id and replaced with the value that
            // ProcessIdEntity.activate returns. If no row has that id, the result row inserted
            // above stays and no update happens.
            getProcessId(processIdId).flatMapCompletable {
                database.processIdDao().updateProcessId(ProcessIdEntity.activate(it))
            }
        }

    companion object {
        /** The repository's numbered member calls: 1 completes the onboarding's ID processing. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selectorHigh: Int, selectorLow: Int, caller: Int): Any? {
            // Slot 0 must hold the repository and slot 1 a boxed Long; anything else throws
            // ClassCastException. Only the sum of the two selectors counts, so 0 and 1 or 1 and 0
            // both reach completeProcessId, and caller is never read.
            val repository = args[0] as ProcessIdModuleRepository
            return when (selectorHigh + selectorLow) {
                1 -> repository.completeProcessId(args[1] as Long)
                else -> throw IllegalArgumentException()
            }
        }
    }
}
