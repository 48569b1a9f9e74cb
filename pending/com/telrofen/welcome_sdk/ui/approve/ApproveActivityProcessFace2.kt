package com.telrofen.welcome_sdk.ui.approve

import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal class ApproveActivityProcessFace2(
    private val activity: ApproveActivity
) : Lambda<Unit>(1), Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        activity.onProcessFaceComplete(false)
        Timber.e(throwable)

    }

}
