/*
 * Builds a ProcessIdPresenter from a repository and a view, each taken from its own Provider. get
 * resolves both providers and passes the results to newInstance, the only place here that calls
 * the constructor. A caller that already holds both arguments can call newInstance directly.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProcessIdPresenter_Factory implements Factory<ProcessIdPresenter> {
  private final Provider<IncodeWelcomeRepository> repoProvider;

  private final Provider<ProcessIdContract.View> viewProvider;

  public ProcessIdPresenter_Factory(Provider<IncodeWelcomeRepository> repoProvider,
      Provider<ProcessIdContract.View> viewProvider) {
    this.repoProvider = repoProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ProcessIdPresenter get() {
    // The repository provider is called before the view provider, in the constructor's argument
    // order.
    return newInstance(repoProvider.get(), viewProvider.get());
  }

  public static ProcessIdPresenter_Factory create(Provider<IncodeWelcomeRepository> repoProvider,
      Provider<ProcessIdContract.View> viewProvider) {
    return new ProcessIdPresenter_Factory(repoProvider, viewProvider);
  }

  public static ProcessIdPresenter newInstance(IncodeWelcomeRepository repo,
      ProcessIdContract.View view) {
    return new ProcessIdPresenter(repo, view);
  }
}
