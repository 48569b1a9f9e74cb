/*
 * Supplies a do-nothing callback that ignores both String arguments.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

private object PreviewCountryPickerDefault2 : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        Unit
    }
}
