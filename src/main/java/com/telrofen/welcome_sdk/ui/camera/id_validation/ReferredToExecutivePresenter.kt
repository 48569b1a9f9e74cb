package com.telrofen.welcome_sdk.ui.camera.id_validation

import com.telrofen.welcome_sdk.commons.utils.FileUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.io.File

/**
 * The ID summary's presenter: the ID type the user chose, each side's scan status and its picture,
 * as the repository holds them after the ID's processing.
 */
class ReferredToExecutivePresenter(
    private val repository: IncodeWelcomeRepository,
    private val view: ReferredToExecutiveContract.View,
) : ReferredToExecutiveContract.Presenter {

    override fun init() {
        view.showResults(repository.idFrontResult?.chosenIdType ?: IdScan.IdType.ID)
    }

    override fun getImageFile(idType: IdScan.IdType, side: IdScan.ScanStep): File {
        val type = when {
            idType == IdScan.IdType.PASSPORT -> DocumentType.PASSPORT
            side == IdScan.ScanStep.BACK -> DocumentType.BACK_ID
            else -> DocumentType.FRONT_ID
        }
        return FileUtils.resolveFile(repository.imagesDirectory, type.imageFilename)
    }

    /** The front's scan status; -1 when the repository holds no front. */
    override fun getFrontIdResult(): Int = repository.idFrontResult?.scanStatus ?: -1

    /** The back's scan status; -1 when the repository holds no back. */
    override fun getBackIdResult(): Int = repository.idBackResult?.scanStatus ?: -1

    override fun onDestroy() {}
}
