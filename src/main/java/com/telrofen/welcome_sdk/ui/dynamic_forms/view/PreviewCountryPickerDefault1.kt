/*
 * Supplies a do-nothing callback for one String, which it ignores.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

private object PreviewCountryPickerDefault1 : (String) -> Unit {
    override fun invoke(p1: String) {
        Unit
    }
}
