package com.telrofen.welcome_sdk.ui

/** A screen's presenter; the screen tells it when it goes away. */
interface BasePresenter {

    fun onDestroy()
}
