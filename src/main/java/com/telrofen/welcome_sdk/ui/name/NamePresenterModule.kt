/*
 * Hands out the name view it was built with as NameContract.View.
 */
package com.telrofen.welcome_sdk.ui.name

class NamePresenterModule(
    private val view: NameContract.View
) {

    fun provideNameView(): NameContract.View {
        return view
    }
}
