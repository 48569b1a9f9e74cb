/*
 * Holds the given tutorial view and returns that same instance on request.
 */
package com.telrofen.welcome_sdk.ui.tutorial

internal class TutorialPresenterModule(
        val mView: TutorialContract.View
) {

    fun provideTutorialPresenterView(): TutorialContract.View{
        return mView
    }
}
