/*
 * Builds the PrimitiveConfigStore from an Android Context and a UserAccountEnvironment through
 * AppModule.provideUserRepository, fetching both and calling the module again on each get().
 */
package app.di4;

import android.content.Context;

import au.com.valrevan.repository.useraccount.model.UserAccountEnvironment;

import app.payment2.PrimitiveConfigStore;

import javax.inject.Provider;

public final class DatabaseFactory implements dagger.internal.Factory<PrimitiveConfigStore> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserAccountEnvironment> environmentProvider;

  public DatabaseFactory(AppModule module, Provider<Context> contextProvider,
      Provider<UserAccountEnvironment> environmentProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public PrimitiveConfigStore get() {
    // contextProvider is read before environmentProvider, matching provideDatabase's parameter
    // order.
    return provideDatabase(module, contextProvider.get(), environmentProvider.get());
  }

  public static DatabaseFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<UserAccountEnvironment> environmentProvider) {
    return new DatabaseFactory(module, contextProvider, environmentProvider);
  }

  public static PrimitiveConfigStore provideDatabase(AppModule module, Context context,
      UserAccountEnvironment environment) {
    // The module's result is checked, and a null throws NullPointerException. The two arguments
    // are passed on unchecked.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUserRepository(context, environment));
  }
}
