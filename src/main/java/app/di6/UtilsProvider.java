/*
 * Dagger factory that supplies a ResourceProvider by calling AppModule.provideEncryptionUtils with
 * a Context from its provider. The factory stores nothing beyond its two references, so the
 * Context is fetched and the module is called on every get().
 */
package app.di6;

import android.content.Context;

import au.com.valrevan.utils.ResourceProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsProvider implements Factory<ResourceProvider> {
  private final AppModule component;

  private final Provider<Context> contextProvider;

  public UtilsProvider(AppModule component, Provider<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  public static UtilsProvider create(AppModule component, Provider<Context> contextProvider) {
    return new UtilsProvider(component, contextProvider);
  }

  public static ResourceProvider provideUtils(AppModule component, Context context) {
    // A null result from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.provideEncryptionUtils(context));
  }

  @Override
  public ResourceProvider get() {
    return provideUtils(component, contextProvider.get());
  }
}
