/*
 * Injects a GeolocationPresenter into a GeolocationActivity's mPresenter field. The constructor or
 * create stores a presenter provider. injectMembers gets one presenter from it and passes it to
 * the static injectMPresenter, which assigns the field. The two static counters are shared by
 * every injector of this class.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GeolocationActivity_MembersInjector implements MembersInjector<GeolocationActivity> {
  // Rolling counters that steer the guard branches below.
  private static int seed = 1;
  private static int state;
  /**
   * Asked for a presenter only during injectMembers.
   */
  private final Provider<GeolocationPresenter> mPresenterProvider;

  public GeolocationActivity_MembersInjector(Provider<GeolocationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GeolocationActivity> create(
      Provider<GeolocationPresenter> mPresenterProvider) {
    GeolocationActivity_MembersInjector injector = new GeolocationActivity_MembersInjector(mPresenterProvider);
    int i = seed + 93;
    state = i % 128;
    return injector;
  }

  @Override
  public final void injectMembers(GeolocationActivity instance) {
    int i = seed + 41;
    state = i % 128;
    if (i % 2 != 0) {
      injectMPresenter(instance, mPresenterProvider.get());
      throw null;
    }
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Public and static so a presenter obtained elsewhere can be set without this injector. It
   * writes instance.mPresenter directly, so that field cannot be private.
   */
  public static void injectMPresenter(GeolocationActivity instance,
      GeolocationPresenter mPresenter) {
    int i = state + 71;
    seed = i % 128;
    if (i % 2 == 0) {
      instance.mPresenter = mPresenter;
      throw null;
    }
    instance.mPresenter = mPresenter;
  }
}
