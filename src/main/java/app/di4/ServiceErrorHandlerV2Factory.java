/*
 * Supplies an ErrorV2Converter through ApiModule.provideServiceErrorHandlerV2, from a Serializer,
 * a BehaviorSubject of Boolean and an AnalyticsTracker. get() resolves the three stored providers
 * and calls the static method of the same name.
 */
package app.di4;

import app.provider.Serializer;
import app.service.converter.ErrorV2Converter;
import analytics2.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

public final class ServiceErrorHandlerV2Factory implements Factory<ErrorV2Converter> {
  private final ApiModule module;

  /**
   * Despite its name, this field supplies the Serializer.
   */
  private final Provider<Serializer> settingsProvider;

  /**
   * Supplies the BehaviorSubject itself, so the converter gets the subject object rather than its
   * current value.
   */
  private final Provider<BehaviorSubject<Boolean>> flagProvider;

  /**
   * Despite its name, this field supplies the AnalyticsTracker, which is passed as store.
   */
  private final Provider<AnalyticsTracker> storeProvider;

  public ServiceErrorHandlerV2Factory(ApiModule module, Provider<Serializer> settingsProvider,
      Provider<BehaviorSubject<Boolean>> flagProvider,
      Provider<AnalyticsTracker> storeProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.flagProvider = flagProvider;
    this.storeProvider = storeProvider;
  }

  public static ServiceErrorHandlerV2Factory create(ApiModule module,
      Provider<Serializer> settingsProvider,
      Provider<BehaviorSubject<Boolean>> flagProvider,
      Provider<AnalyticsTracker> storeProvider) {
    return new ServiceErrorHandlerV2Factory(module, settingsProvider, flagProvider, storeProvider);
  }

  public static ErrorV2Converter provideServiceErrorHandlerV2(ApiModule module, Serializer serializer,
      BehaviorSubject<Boolean> flag, AnalyticsTracker store) {
    // Callers that already hold the three dependencies can use this without a factory instance.
    // The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(module.provideServiceErrorHandlerV2(serializer, flag, store));
  }

  @Override
  public ErrorV2Converter get() {
    // The providers are asked again on each call; this class keeps no converter between calls.
    return provideServiceErrorHandlerV2(module, settingsProvider.get(), flagProvider.get(), storeProvider.get());
  }
}
