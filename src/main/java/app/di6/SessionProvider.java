/*
 * Dagger factory that builds an AppEnvironment by combining an EnvironmentProvider and a
 * UserAccountEnvironment through AppModule.provideEnvironment. Both inputs come from providers
 * read on each get(), so every call can see fresh inputs and makes a new module call.
 */
package app.di6;

import app.environment.AppEnvironment;
import app.environment2.EnvironmentProvider;

import au.com.valrevan.repository.useraccount.model.UserAccountEnvironment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionProvider implements Factory<AppEnvironment> {
  private final AppModule component;

  /**
   * Source of the EnvironmentProvider argument, a type that a RepositoryProvider instance can
   * serve.
   */
  private final Provider<EnvironmentProvider> repositoryProvider;

  private final Provider<UserAccountEnvironment> environmentProvider;

  public SessionProvider(AppModule component,
      Provider<EnvironmentProvider> repositoryProvider,
      Provider<UserAccountEnvironment> environmentProvider) {
    this.component = component;
    this.repositoryProvider = repositoryProvider;
    this.environmentProvider = environmentProvider;
  }

  public static SessionProvider create(AppModule component,
      Provider<EnvironmentProvider> repositoryProvider,
      Provider<UserAccountEnvironment> environmentProvider) {
    return new SessionProvider(component, repositoryProvider, environmentProvider);
  }

  public static AppEnvironment provideSession(AppModule component, EnvironmentProvider repository,
      UserAccountEnvironment environment) {
    // A null AppEnvironment from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.provideEnvironment(repository, environment));
  }

  @Override
  public AppEnvironment get() {
    // Arguments are evaluated left to right, so repositoryProvider.get() runs before
    // environmentProvider.get(). If the first throws, the second is never called.
    return provideSession(component, repositoryProvider.get(), environmentProvider.get());
  }
}
