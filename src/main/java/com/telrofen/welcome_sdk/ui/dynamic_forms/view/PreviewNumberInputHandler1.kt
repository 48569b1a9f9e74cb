/*
 * Singleton one-string callback that drops its argument without any effect.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import kotlin.jvm.functions.Function1

private object PreviewNumberInputHandler1 : Function1<String, Unit> {
    override fun invoke(p1: String) {
    }
}
