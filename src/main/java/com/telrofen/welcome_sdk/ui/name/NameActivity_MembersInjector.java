/*
 * Sets a name activity's presenter field, either through injectMembers, which resolves the
 * provider, or through the static injectPresenter for callers that already hold a presenter.
 */
package com.telrofen.welcome_sdk.ui.name;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NameActivity_MembersInjector implements MembersInjector<NameActivity> {
  private final Provider<NamePresenter> presenterProvider;

  public NameActivity_MembersInjector(Provider<NamePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NameActivity> create(Provider<NamePresenter> presenterProvider) {
    return new NameActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NameActivity instance) {
    // The provider is resolved on every call, so injecting the same activity twice replaces its
    // presenter with whatever the provider returns next.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NameActivity instance, NamePresenter presenter) {
    instance.presenter = presenter;
  }
}
