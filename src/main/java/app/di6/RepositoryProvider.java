/*
 * Dagger factory that creates an EnvironmentProvider by passing a Context from its provider to
 * AppModule.provideEnvironmentProvider. An instance of this class fits the
 * Provider<EnvironmentProvider> that SessionProvider takes. Nothing is cached here.
 */
package app.di6;

import android.content.Context;

import app.environment2.EnvironmentProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryProvider implements Factory<EnvironmentProvider> {
  private final AppModule component;

  private final Provider<Context> contextProvider;

  public RepositoryProvider(AppModule component, Provider<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  public static RepositoryProvider create(AppModule component, Provider<Context> contextProvider) {
    return new RepositoryProvider(component, contextProvider);
  }

  public static EnvironmentProvider provideRepository(AppModule component, Context context) {
    return Preconditions.checkNotNullFromProvides(component.provideEnvironmentProvider(context));
  }

  @Override
  public EnvironmentProvider get() {
    // The Context is resolved on each call, and the module's result is then checked for null.
    return provideRepository(component, contextProvider.get());
  }
}
