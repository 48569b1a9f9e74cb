/*
 * Callback invoked with a GlobalWatchlistResult once the global watchlist has been processed.
 */
package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.results.GlobalWatchlistResult;

@Keep
public interface ProcessGlobalWatchlistListener extends BaseListener {

    void onGlobalWatchlistProcessed(GlobalWatchlistResult globalWatchlistResult);

}
