/*
 * Holds the view passed at construction and returns it from provideCustomWatchlistView.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist

/**
 * Module that provides [CustomWatchlistContract.View].
 */
internal class CustomWatchlistPresenterModule(val view: CustomWatchlistContract.View) {

    fun provideCustomWatchlistView(): CustomWatchlistContract.View = view
}
