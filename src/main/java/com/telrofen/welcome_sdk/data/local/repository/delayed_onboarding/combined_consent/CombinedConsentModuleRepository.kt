/*
 * Keeps the combined-consent step of a delayed onboarding flow in the local database, with every
 * operation returned as an RxJava stream that runs only when subscribed. Creating an entry inserts
 * an empty consent row and links it to the flow's config through a flow-modules row. Completing
 * the step later finds that link again and stores the user's consents on the row. Recording a
 * result inserts a result row and flags the consent row as sent.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.combined_consent

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentResultEntity
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class CombinedConsentModuleRepository @Inject constructor(val database: DelayedOnboardingDatabase) {

    /**
     * Converted to a Single so the name can join the zip in createEmptyCombinedConsentEntry
     * alongside the two other Single sources.
     */
    private fun getModuleTypeName(moduleTypeCode: String) = database.moduleTypeDao().getModuleTypeName(moduleTypeCode).toSingle()

    fun getCombinedConsent(offlineFlowId: Long) = database.combinedConsentDao().getCombinedConsentById(offlineFlowId)

    fun createEmptyCombinedConsentEntry(offlineFlowId: Long, stepId: Int): Completable {
        // All three sources must emit; if any of them errors, the Completable errors and no
        // flow-modules row is written.
        return Single.zip(
            database.combinedConsentDao().insertCombinedConsent(CombinedConsentEntity()),
            getModuleTypeName(ModuleTypeTables.COMBINED_CONSENT.tableName),
            database.delayedOnboardingDao().getFlowConfigId(offlineFlowId),

            // Combines the new entry's id, the module type name and the flow config id
            { combinedConsentId, moduleName, flowConfigId -> Triple(combinedConsentId as Long, moduleName as String, flowConfigId as Long) }
        ).flatMapCompletable { triple ->
            val combinedConsentId = triple.first
            val combinedConsentModuleName = triple.second
            val flowConfigId = triple.third

            // The flow-modules row ties the new consent id to the flow's config, and stepId sets
            // its position among the flow's modules.
            persistFlowModules(
                FlowModulesEntity(
                    0L,
                    flowConfigId = flowConfigId,
                    moduleName = combinedConsentModuleName,
                    moduleId = combinedConsentId,
                    order = stepId
                )
            )
        }
    }

    /**
     * The value emitted by the result insert is not used; the consent row is then loaded by
     * combinedConsentId and saved again with isSended set.
     */
    fun setCombinedConsentResult(
        result: CombinedConsentResult,
        combinedConsentId: Long
    ): Completable {
        val consentResultModel = CombinedConsentResultEntity(
            resultCode = result.resultCode.name,
            error = result.error.toString()
        )

        return database.combinedConsentResultDao().insertCombinedConsentResult(consentResultModel)
            .flatMapCompletable {
                database.combinedConsentDao().getCombinedConsentById(combinedConsentId)
                    .flatMapCompletable {
                        database.combinedConsentDao().update(
                            it.copy(
                                isSended = true
                            )
                        )
                    }
            }
    }

    fun markCombinedConsentCompleted(
        offlineFlowId: Long,
        combinedConsentBody: CombinedConsentEntity
    ): Completable {
        // Lookup chain: flow id to config id, config id to the linked combined-consent module id,
        // then that id to the stored row. If no module is linked, the Maybe is empty and the
        // Completable finishes without updating anything.
        return database.delayedOnboardingDao().getFlowConfigId(offlineFlowId)
            .flatMapMaybe { flowConfigId ->
                database.flowModulesDao().getModuleIdByConfigId(
                    flowConfigId,
                    ModuleTypeTables.COMBINED_CONSENT.tableName
                )
            }
            .flatMap { combinedConsentId ->
                database.combinedConsentDao().getCombinedConsentById(combinedConsentId)
            }
            .flatMapCompletable {
                // Only userCombinedConsentId and consentMap are taken from the body; every other
                // stored field is kept.
                database.combinedConsentDao().update(
                    it.copy(
                        userCombinedConsentId = combinedConsentBody.userCombinedConsentId,
                        consentMap = combinedConsentBody.consentMap,
                        isReadyForSend = true
                    )
                )
            }
    }

    private fun persistFlowModules(flowModule: FlowModulesEntity) =
        database.flowModulesDao().setFlowModules(flowModule)

    companion object {
        /** The repository's numbered member calls: 0 stores the user's consents and marks them ready to send. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selectorHigh: Int, selectorLow: Int, caller: Int): Any? {
            val repository = args[0] as CombinedConsentModuleRepository
            // The two selectors are added, so high 0 with low 0, or high 1 with low -1, both call
            // markCombinedConsentCompleted with args[1] as the flow id and args[2] as the body.
            // Any other sum throws IllegalArgumentException.
            return when (selectorHigh + selectorLow) {
                0 -> repository.markCombinedConsentCompleted(args[1] as Long, args[2] as CombinedConsentEntity)
                else -> throw IllegalArgumentException()
            }
        }
    }
}
