package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import ov.a_2
import ov.b_2

class IdCaptureActivitySpecialInjectDefault2(
    private val scope: a_2,
    private val qualifier: wv.a_2?,
    private val parameters: Function0<*>?
) : Lambda<InitIdCaptureViewModel>(0), Function0<InitIdCaptureViewModel> {

    override fun invoke(): InitIdCaptureViewModel =
        if (scope is b_2) {
            scope.q4().e(InitIdCaptureViewModel::class, qualifier, parameters)
        } else {
            scope.getKoin().e().e().e(InitIdCaptureViewModel::class, qualifier, parameters)
        }
}
