/*
 * Pairs the watchlist screen's view and presenter roles: the presenter takes a submitted
 * GlobalWatchlistModel and publishes a GlobalWatchlistResult, while the view toggles processing,
 * result and form visibility.
 */
package com.telrofen.welcome_sdk.ui.global_watchlist;

import com.telrofen.welcome_sdk.results.GlobalWatchlistResult;
import com.telrofen.welcome_sdk.ui.BasePresenter;
import com.telrofen.welcome_sdk.ui.BaseView;

public interface GlobalWatchlistContract {

    interface View extends BaseView {

        void showProcessing();

        void hideProcessing();

        void showResult(boolean onboardingSuccess);

        void hideResult();

        void hideForm();
    }

    interface Presenter extends BasePresenter {

        void submitWatchlist(GlobalWatchlistModel model);

        void publishResult(GlobalWatchlistResult result);
    }
}
