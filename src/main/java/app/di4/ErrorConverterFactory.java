/*
 * Supplies an ErrorResponseConverter by passing a Serializer, a BehaviorSubject of Boolean and an
 * AnalyticsTracker to ApiModule.provideErrorConverter. get() resolves the three providers and
 * calls the static provideErrorConverter, which callers holding the values can use directly.
 */
package app.di4;

import analytics2.AnalyticsTracker;
import app.provider.Serializer;
import errors.ErrorResponseConverter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

public final class ErrorConverterFactory implements Factory<ErrorResponseConverter> {
  private final ApiModule module;

  private final Provider<Serializer> serializerProvider;

  /**
   * Supplies the BehaviorSubject object itself. The converter receives the subject, not a snapshot
   * of its current Boolean value.
   */
  private final Provider<BehaviorSubject<Boolean>> flagProvider;

  private final Provider<AnalyticsTracker> clientProvider;

  public ErrorConverterFactory(ApiModule module, Provider<Serializer> serializerProvider,
      Provider<BehaviorSubject<Boolean>> flagProvider,
      Provider<AnalyticsTracker> clientProvider) {
    this.module = module;
    this.serializerProvider = serializerProvider;
    this.flagProvider = flagProvider;
    this.clientProvider = clientProvider;
  }

  public static ErrorConverterFactory create(ApiModule module, Provider<Serializer> serializerProvider,
      Provider<BehaviorSubject<Boolean>> flagProvider,
      Provider<AnalyticsTracker> clientProvider) {
    return new ErrorConverterFactory(module, serializerProvider, flagProvider, clientProvider);
  }

  public static ErrorResponseConverter provideErrorConverter(ApiModule module, Serializer serializer,
      BehaviorSubject<Boolean> flag, AnalyticsTracker client) {
    // checkNotNullFromProvides turns a null converter into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideErrorConverter(serializer, flag, client));
  }

  @Override
  public ErrorResponseConverter get() {
    // The providers are resolved anew on each call, in the order shown.
    return provideErrorConverter(module, serializerProvider.get(), flagProvider.get(), clientProvider.get());
  }
}
