package com.telrofen.welcome_sdk.ui.approve

import com.telrofen.welcome_sdk.data.local.FaceInfo
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate
import kotlin.jvm.internal.Lambda

internal class ApproveActivityGetAndSaveFaceTemplate1(
    private val faceId: String,
    private val activity: ApproveActivity
) : Lambda<Unit>(1), Function1<ResponseFaceTemplate, Unit> {

    override fun invoke(responseFaceTemplate: ResponseFaceTemplate) {
        val faceInfo = FaceInfo(
            onFace = responseFaceTemplate.template,
            details = responseFaceTemplate.details,
            id = faceId,
        )
        activity.repo.addFace(faceInfo)
    }
}
