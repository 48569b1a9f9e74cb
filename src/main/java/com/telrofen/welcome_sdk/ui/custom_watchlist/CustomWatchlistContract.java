/*
 * Defines the roles for the custom watchlist screen. The view receives a CustomWatchlistResult
 * through onCustomWatchlistProcessed. The presenter exposes processCustomWatchlist and
 * publishResult, which takes such a result.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist;

import com.telrofen.welcome_sdk.results.CustomWatchlistResult;
import com.telrofen.welcome_sdk.ui.BasePresenter;
import com.telrofen.welcome_sdk.ui.BaseView;

public interface CustomWatchlistContract {
  interface View extends BaseView {
    void onCustomWatchlistProcessed(CustomWatchlistResult result);
  }

  interface Presenter extends BasePresenter {
    void processCustomWatchlist();
    void publishResult(CustomWatchlistResult result);
  }
}
