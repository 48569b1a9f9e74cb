/*
 * Dagger factory for a String, obtained from AppModule.provideAppVersion(context). The Context
 * comes from the injected provider on each get(), and nothing is cached here.
 */
package app.di6;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseUrlProvider implements Factory<String> {
  private final AppModule component;

  private final Provider<Context> contextProvider;

  public BaseUrlProvider(AppModule component, Provider<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  public static BaseUrlProvider create(AppModule component, Provider<Context> contextProvider) {
    return new BaseUrlProvider(component, contextProvider);
  }

  public static String provideBaseUrl(AppModule component, Context context) {
    // A null String from the module is rejected with a NullPointerException rather than passed on.
    return Preconditions.checkNotNullFromProvides(component.provideAppVersion(context));
  }

  @Override
  public String get() {
    // The Context is fetched when get() is called, not when the factory is constructed.
    return provideBaseUrl(component, contextProvider.get());
  }
}
