package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanResultEntity
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject

/** The ID scans of delayed onboardings: their module entries, their captured sides and their upload answers. */
class IdScanModuleRepository @Inject constructor(private val database: DelayedOnboardingDatabase) {

    fun getIdScan(id: Long): Maybe<IdScanEntity> = database.idScanDao().getIdScanById(id)

    /** Inserts an empty ID scan that takes the given sides and registers it as a module of the flow. */
    fun addIdScanModule(onboardingId: Long, scanStep: IdScan.ScanStep, order: Int): Completable =
        Single.zip(
            database.idScanDao().insertIdScan(IdScanEntity(scanMode = scanStep.name)),
            database.moduleTypeDao().getModuleTypeName(ModuleTypeTables.ID_SCAN.tableName).toSingle(),
            database.delayedOnboardingDao().getFlowConfigId(onboardingId),
            ::Triple
        ).flatMapCompletable { (idScanId, moduleTypeName, flowConfigId) ->
            database.flowModulesDao().setFlowModules(FlowModulesEntity(0L, flowConfigId, moduleTypeName, idScanId, order))
        }

    /** Stores which document the ID scan of the onboarding is. */
    fun setIdType(onboardingId: Long, idType: IdScan.IdType): Completable =
        updateIdScan(onboardingId) { it.copy(scanType = idType.name) }

    /**
     * Stores a captured side on the ID scan of the onboarding: its image under the side that the
     * phase names, and whether the ID's processing is to be sent with it. No column keeps the
     * second text; it is not stored.
     */
    fun completeOrUpdateIdScan(
        onboardingId: Long,
        imagePath: String?,
        @Suppress("UNUSED_PARAMETER") text: String,
        processIdEnabled: Boolean,
        phase: ValidationPhase
    ): Completable =
        updateIdScan(onboardingId) {
            if (phase == ValidationPhase.SCAN_ID_BACK) {
                it.copy(backImagePath = imagePath, processIdEnabled = processIdEnabled)
            } else {
                it.copy(frontImagePath = imagePath, processIdEnabled = processIdEnabled)
            }
        }

    /** Saves the answer to one side's upload and marks the ID scan sent. */
    fun uploadScan(response: ResponseIdScan, idScanId: Long, scanStep: IdScan.ScanStep): Completable =
        database.idScanResultDao().insertIdScanResult(
            IdScanResultEntity(
                0L,
                System.currentTimeMillis(),
                response.scanType,
                scanStep == IdScan.ScanStep.FRONT && response.error == null,
                scanStep == IdScan.ScanStep.BACK && response.error == null,
                null,
                null,
                1,
                null
            )
        ).flatMapCompletable {
            getIdScan(idScanId).flatMapCompletable { database.idScanDao().update(it.copy(isSynced = true)) }
        }

    private fun updateIdScan(onboardingId: Long, change: (IdScanEntity) -> IdScanEntity): Completable =
        database.delayedOnboardingDao().getFlowConfigId(onboardingId)
            .flatMapMaybe { database.flowModulesDao().getModuleIdByConfigId(it, ModuleTypeTables.ID_SCAN.tableName) }
            .flatMap { getIdScan(it) }
            .flatMapCompletable { database.idScanDao().update(change(it)) }
}
