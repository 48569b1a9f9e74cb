/*
 * Sets a ReferredToExecutiveActivity's presenter field to a value taken from a Provider, so the
 * activity can use its presenter after injectMembers runs. The static injectMPresenter lets a
 * caller assign a presenter it already holds, without going through the provider.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ReferredToExecutiveActivity_MembersInjector implements MembersInjector<ReferredToExecutiveActivity> {
  private final Provider<ReferredToExecutivePresenter> mPresenterProvider;

  public ReferredToExecutiveActivity_MembersInjector(Provider<ReferredToExecutivePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReferredToExecutiveActivity> create(
      Provider<ReferredToExecutivePresenter> mPresenterProvider) {
    return new ReferredToExecutiveActivity_MembersInjector(mPresenterProvider);
  }

  public static void injectMPresenter(ReferredToExecutiveActivity instance,
      ReferredToExecutivePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  @Override
  public void injectMembers(ReferredToExecutiveActivity instance) {
    // Calls the provider once per injection; this class keeps no presenter between calls.
    injectMPresenter(instance, mPresenterProvider.get());
  }
}
