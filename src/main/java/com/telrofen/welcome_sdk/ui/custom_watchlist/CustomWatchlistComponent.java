/*
 * Activity-scoped component whose inject call fills a CustomWatchlistActivity's injected fields.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist;

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope;

@ActivityScope
public interface CustomWatchlistComponent {
  void inject(CustomWatchlistActivity activity);
}
