package com.telrofen.welcome_sdk.ui.global_watchlist

/** The global watchlist screen's answers; no file reads or fills a field of it. */
class GlobalWatchlistModel
