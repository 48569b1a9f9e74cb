package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.layout.t_2
import androidx.compose.ui.Modifier
import g3.h_2
import kotlin.jvm.functions.Function1

/**
 * Stateless singleton that depends only on the modifier passed in, so one instance serves every
 * call.
 */
private object FormsTextInputWidthModifier : Function1<Modifier, Modifier> {
    override fun invoke(modifier: Modifier): Modifier {
        // Constrains the modifier to a fixed 120 dp size
        return t_2.i(modifier, h_2.s(120.0f))
    }
}
