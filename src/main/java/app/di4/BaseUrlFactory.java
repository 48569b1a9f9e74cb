/*
 * Turns the String from its single provider into an AppRepositoryInterceptor. Every get() fetches
 * the String again and calls the module again, so no interceptor is kept here.
 */
package app.di4;

import app.network.AppRepositoryInterceptor;

import javax.inject.Provider;

/**
 * Supplies the AppRepositoryInterceptor that DravoTroApiFactory takes. provideDravoTroInterceptor
 * builds it from the String given by baseUrlProvider.
 */
public final class BaseUrlFactory implements dagger.internal.Factory<AppRepositoryInterceptor> {
  private final ApiModule module;

  private final Provider<String> baseUrlProvider;

  public BaseUrlFactory(ApiModule module, Provider<String> baseUrlProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public AppRepositoryInterceptor get() {
    return provideBaseUrl(module, baseUrlProvider.get());
  }

  public static BaseUrlFactory create(ApiModule module, Provider<String> baseUrlProvider) {
    return new BaseUrlFactory(module, baseUrlProvider);
  }

  /**
   * A null from provideDravoTroInterceptor throws NullPointerException. A null baseUrl is passed
   * on without a check here.
   */
  public static AppRepositoryInterceptor provideBaseUrl(ApiModule module, String baseUrl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDravoTroInterceptor(baseUrl));
  }
}
