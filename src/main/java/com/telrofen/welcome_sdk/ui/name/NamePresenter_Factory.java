/*
 * Creates a name presenter from a repository and a view taken from two providers; create builds
 * the factory, newInstance takes ready values, and get resolves both providers and forwards them.
 */
package com.telrofen.welcome_sdk.ui.name;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NamePresenter_Factory implements Factory<NamePresenter> {
  private final Provider<IncodeWelcomeRepository> repositoryProvider;

  private final Provider<NameContract.View> viewProvider;

  public NamePresenter_Factory(Provider<IncodeWelcomeRepository> repositoryProvider,
      Provider<NameContract.View> viewProvider) {
    this.repositoryProvider = repositoryProvider;
    this.viewProvider = viewProvider;
  }

  public static NamePresenter_Factory create(Provider<IncodeWelcomeRepository> repositoryProvider,
      Provider<NameContract.View> viewProvider) {
    return new NamePresenter_Factory(repositoryProvider, viewProvider);
  }

  public static NamePresenter newInstance(IncodeWelcomeRepository repository,
      NameContract.View view) {
    return new NamePresenter(repository, view);
  }

  @Override
  public NamePresenter get() {
    // The repository resolves before the view, and every call makes a fresh presenter since
    // nothing is cached here.
    return newInstance(repositoryProvider.get(), viewProvider.get());
  }
}
