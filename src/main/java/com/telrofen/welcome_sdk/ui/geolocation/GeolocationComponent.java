/*
 * Activity-scoped component whose inject call fills a GeolocationActivity's injected fields.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope;

@ActivityScope
public interface GeolocationComponent {
  void inject(GeolocationActivity activity);
}
