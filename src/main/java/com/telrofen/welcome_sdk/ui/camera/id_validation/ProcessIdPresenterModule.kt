/*
 * Holds one ProcessIdContract.View given at construction; both methods return that same instance.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation

class ProcessIdPresenterModule (private val mView: ProcessIdContract.View) {

    fun getMView(): ProcessIdContract.View {
        return mView
    }

    fun provideProcessIdView(): ProcessIdContract.View {
        return mView
    }
}
