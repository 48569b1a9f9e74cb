/*
 * Builds TutorialFrontPresenter objects from a repository provider and a TutorialContract.View
 * provider, mirroring TutorialBackPresenter_Factory apart from the presenter class it constructs.
 * Each get() draws from both providers and hands the values to newInstance.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TutorialFrontPresenter_Factory implements Factory {
  private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;

  private final Provider<TutorialContract.View> viewProvider;

  public TutorialFrontPresenter_Factory(
      Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
      Provider<TutorialContract.View> viewProvider) {
    this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public final TutorialFrontPresenter get() {
    // A new presenter comes back on every call because newInstance uses the constructor; any
    // sharing would have to come from a scope outside this class.
    return newInstance(mIncodeWelcomeRepositoryProvider.get(), viewProvider.get());
  }

  public static TutorialFrontPresenter_Factory create(
      Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
      Provider<TutorialContract.View> viewProvider) {
    return new TutorialFrontPresenter_Factory(mIncodeWelcomeRepositoryProvider, viewProvider);
  }

  public static TutorialFrontPresenter newInstance(
      IncodeWelcomeRepository mIncodeWelcomeRepository, TutorialContract.View view) {
    return new TutorialFrontPresenter(mIncodeWelcomeRepository, view);
  }
}
