package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import ov.a_2
import ov.b_2

class IdCaptureActivitySpecialInjectDefault1(
    private val owner: a_2,
    private val qualifier: wv.a_2?,
    private val parameters: Function0<*>?) : Lambda<ScreenNameHolder>(0), Function0<ScreenNameHolder> {

    override fun invoke(): ScreenNameHolder {
        val component = owner
        val qualifier = this.qualifier
        val parameters = this.parameters
        val holder: ScreenNameHolder
        if (component !is b_2 ) {
            holder = component.getKoin().e().e().e(ScreenNameHolder::class, qualifier, parameters)
        }
        else {
            holder = (component.q4().e(ScreenNameHolder::class, qualifier, parameters))
        }
        return holder
    }
}
