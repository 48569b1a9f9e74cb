/*
 * Dagger factory for a String from ApiModule.getUserAgent, given the Android Context from its
 * single provider. get reads the Context and calls the module again each time. The static
 * provideUserAgent turns a null string into a NullPointerException.
 */
package app.di4;

import android.content.Context;

import javax.inject.Provider;

public final class ContextStringFactory implements dagger.internal.Factory<String> {
  private final ApiModule component;

  private final Provider<Context> contextProvider;

  public ContextStringFactory(ApiModule component, Provider<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideUserAgent(component, contextProvider.get());
  }

  public static ContextStringFactory create(ApiModule component,
      Provider<Context> contextProvider) {
    return new ContextStringFactory(component, contextProvider);
  }

  public static String provideUserAgent(ApiModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getUserAgent(context));
  }
}
