/*
 * Singleton two-string callback that ignores both arguments and returns Unit immediately.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import kotlin.jvm.functions.Function2

private object PreviewNumberInputHandler2 : Function2<String, String, Unit> {
    override fun invoke(
        p1: String,
        p2: String
    ) {
    }
}
