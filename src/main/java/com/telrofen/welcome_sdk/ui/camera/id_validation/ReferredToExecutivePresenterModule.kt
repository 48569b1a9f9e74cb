/*
 * Keeps the view passed in at construction and returns that same instance whenever it is asked
 * for.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation

class ReferredToExecutivePresenterModule(val mView: ReferredToExecutiveContract.View) {

    fun provideReferredToExecutiveView(): ReferredToExecutiveContract.View = mView
}
