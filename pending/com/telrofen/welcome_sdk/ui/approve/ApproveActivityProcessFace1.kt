package com.telrofen.welcome_sdk.ui.approve

import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace
import kotlin.jvm.internal.Lambda

internal class ApproveActivityProcessFace1(
    private val activity: ApproveActivity
) : Lambda<Unit>(1), Function1<ResponseProcessFace?, Unit> {

    override fun invoke(responseProcessFace: ResponseProcessFace?) {
        activity.onProcessFaceComplete(true)
    }
}
