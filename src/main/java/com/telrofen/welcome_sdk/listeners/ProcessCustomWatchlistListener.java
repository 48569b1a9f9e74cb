/*
 * Callback invoked with a CustomWatchlistResult once the custom watchlist has been processed.
 */
package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.results.CustomWatchlistResult;

@Keep
public interface ProcessCustomWatchlistListener extends BaseListener {

    void onCustomWatchlistProcessed(CustomWatchlistResult customWatchlistResult);

}
