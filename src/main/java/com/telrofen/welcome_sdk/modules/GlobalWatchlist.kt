package com.telrofen.welcome_sdk.modules

/** The check of the user against the global watchlists. */
class GlobalWatchlist : BaseModule(Modules.WATCHLIST)
