/*
 * Dagger factory that builds a CountryLookup from AppModule.provideNetworkAnalytics. It feeds the
 * module a Context and an AnalyticsTracker taken from two upstream providers. Every get() resolves
 * both providers afresh and calls the module again, and no result is kept.
 */
package app.di6;

import android.content.Context;

import analytics2.AnalyticsTracker;

import app.country.CountryLookup;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceProvider implements Factory<CountryLookup> {
  private final AppModule component;

  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsTracker> interceptorProvider;

  public ApiServiceProvider(AppModule component, Provider<Context> contextProvider,
      Provider<AnalyticsTracker> interceptorProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
    this.interceptorProvider = interceptorProvider;
  }

  public static ApiServiceProvider create(AppModule component,
      Provider<Context> contextProvider, Provider<AnalyticsTracker> interceptorProvider) {
    return new ApiServiceProvider(component, contextProvider, interceptorProvider);
  }

  /**
   * This static form serves callers that already hold the arguments. A null from the module
   * becomes a NullPointerException.
   */
  public static CountryLookup provideApiService(AppModule component, Context context,
      AnalyticsTracker interceptor) {
    return Preconditions.checkNotNullFromProvides(component.provideNetworkAnalytics(context, interceptor));
  }

  @Override
  public CountryLookup get() {
    // Java evaluates arguments left to right, so the context provider is read before the tracker
    // provider.
    return provideApiService(component, contextProvider.get(), interceptorProvider.get());
  }
}
