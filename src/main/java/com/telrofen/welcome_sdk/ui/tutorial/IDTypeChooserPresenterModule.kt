/*
 * Holds the given chooser view and returns that same instance on request.
 */
package com.telrofen.welcome_sdk.ui.tutorial

internal class IDTypeChooserPresenterModule(
    val mView: IDTypeChooserContract.View
) {

    fun provideIDTypeChooserView(): IDTypeChooserContract.View {
        return mView
    }
}
