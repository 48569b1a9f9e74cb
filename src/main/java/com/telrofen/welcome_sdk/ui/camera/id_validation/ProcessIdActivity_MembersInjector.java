/*
 * Sets a ProcessIdActivity's presenter field to a value taken from a Provider, so the activity has
 * its presenter once injectMembers has run. The static injectMPresenter lets a caller assign a
 * presenter it already holds, without going through the provider.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ProcessIdActivity_MembersInjector implements MembersInjector<ProcessIdActivity> {
  private final Provider<ProcessIdPresenter> mPresenterProvider;

  public ProcessIdActivity_MembersInjector(Provider<ProcessIdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProcessIdActivity> create(
      Provider<ProcessIdPresenter> mPresenterProvider) {
    return new ProcessIdActivity_MembersInjector(mPresenterProvider);
  }

  public static void injectMPresenter(ProcessIdActivity instance,
      ProcessIdPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  @Override
  public void injectMembers(ProcessIdActivity instance) {
    // Asks the provider for a presenter on every call; this class keeps no copy of the result.
    injectMPresenter(instance, mPresenterProvider.get());
  }
}
