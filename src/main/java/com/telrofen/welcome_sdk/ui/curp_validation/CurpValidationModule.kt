/*
 * Hands the screen in as the view that its presenter is built over.
 */
package com.telrofen.welcome_sdk.ui.curp_validation

class CurpValidationModule(
    private val view: CurpValidationContract.View
) {

    fun provideCurpValidationView(): CurpValidationContract.View {
        return view
    }
}
