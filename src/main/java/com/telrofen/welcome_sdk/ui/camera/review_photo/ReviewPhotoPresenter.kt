/*
 * Presenter for the photo review screen that finds document images in the repository's images
 * directory, deletes temporary images for some document types, and sends events tagged with the
 * screen name.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.FileUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.io.File
import javax.inject.Inject

class ReviewPhotoPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository
) : ReviewPhotoContract.Presenter {

    override fun getImageFile(type: DocumentType): File {
        // Returns the rounded image file for the type.
        return FileUtils.resolveFile(repository.imagesDirectory, type.roundedImageFilename)
    }

    override fun deleteTempFiles(type: DocumentType) {
        when (type) {
            // Only these five types have a file deleted, and the file is the type's imageFilename
            // rather than the rounded file from getImageFile; all other types do nothing.
            DocumentType.ADDRESS_STATEMENT, DocumentType.MEDICAL_DOC, DocumentType.OTHER_DOCUMENT_1,
            DocumentType.OTHER_DOCUMENT_2, DocumentType.OTHER_DOCUMENT_3 -> {
                val imagesDirectory = repository.imagesDirectory
                val imageFilename = type.imageFilename
                FileUtils.deleteFile(imagesDirectory, imageFilename)
            }
            else -> {}
        }
    }

    override fun sendEvent(event: Event, module: Modules, screenName: ScreenName) {
        // The parameters carry only the screen name, keyed by the SCREEN_NAME event value.
        val parametersMap = HashMap<String, Any>()
        parametersMap[EventValues.SCREEN_NAME.value] = screenName.name
        EventUtils.sendEvent(repository, event, module, parametersMap)
    }
}
