package com.telrofen.welcome_sdk.commons

import com.telrofen.recogkitandroid.FaceAttributesDetectorKitAndroid
import com.telrofen.recogkitandroid.FacePadKitAndroid
import com.telrofen.recogkitandroid.IdFaceDetectorKit
import com.telrofen.recogkitandroid.RecogKitAndroid
import com.telrofen.recogkitandroid.SelfieFaceDetectorKit
import com.telrofen.recogkitandroid.SelfieFaceQualityKitAndroid

/**
 * The recognition kits the SDK loaded (see [RecogManagerProvider]): each is null when its model
 * could not be loaded.
 */
class RecogManager(
    val recogKitAndroid: RecogKitAndroid?,
    val facePadKitAndroid: FacePadKitAndroid?,
    val faceAttributesDetectorKitAndroid: FaceAttributesDetectorKitAndroid?,
    val idFaceDetectorKit: IdFaceDetectorKit?,
    val selfieFaceDetectorKit: SelfieFaceDetectorKit?,
    val selfieFaceQualityKitAndroid: SelfieFaceQualityKitAndroid?,
)
