/*
 * Builds the face match screen's photo paths from the repository, choosing them by match type and
 * ID category.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.FaceMatch
import io.reactivex.Single

/** Picks the photos that the face match compares, from where the capture screens stored them. */
class FaceMatchViewStateGenerator(private val repository: IncodeWelcomeRepository) {

    fun generate(faceMatch: FaceMatch): Single<FaceMatchContract.ViewState> = Single.fromCallable {
        // NFC_SELFIE drops the ID photo and ID_SELFIE drops the chip photo; any other type keeps
        // both. The ID crop is the first ID's when the model contains FIRST, else the second ID's.
        val usesId = faceMatch.matchType != FaceMatch.MatchType.NFC_SELFIE
        val usesChip = faceMatch.matchType != FaceMatch.MatchType.ID_SELFIE
        FaceMatchContract.ViewState(
            idPhotoPath = if (!usesId) null
                else if (faceMatch.model.contains(IdCategory.FIRST)) repository.frontIdFaceCropPath
                else repository.frontSecondIdFaceCropPath,
            nfcPhotoPath = if (usesChip) repository.nfcSelfiePath else null,
            selfiePath = repository.croppedSelfiePath,
        )
    }
}
