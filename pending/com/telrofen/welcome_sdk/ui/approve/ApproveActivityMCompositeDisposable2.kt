package com.telrofen.welcome_sdk.ui.approve

import kotlin.jvm.internal.Lambda
import wq.b_2

internal object ApproveActivityMCompositeDisposable2 : Lambda<b_2>(0), Function0<b_2> {
    override fun invoke(): b_2 = b_2()
}
