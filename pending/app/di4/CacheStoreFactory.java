package app.di4;

import analytics2.AnalyticsTracker;
import app.provider.Serializer;
import app.service.converter.MfaErrorConverter;

import javax.inject.Provider;

/**
 * Supplies MfaErrorConverter. ApiModule.provideServiceErrorHandler builds it from a Serializer, a
 * ur.a_2<Boolean> and an AnalyticsTracker.
 */
public final class CacheStoreFactory implements qq.c_2<MfaErrorConverter> {
  private final ApiModule component;

  private final Provider<Serializer> serializerProvider;

  private final Provider<ur.a_2<Boolean>> behaviorSubjectProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public CacheStoreFactory(ApiModule component, Provider<Serializer> serializerProvider,
      Provider<ur.a_2<Boolean>> behaviorSubjectProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.component = component;
    this.serializerProvider = serializerProvider;
    this.behaviorSubjectProvider = behaviorSubjectProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public MfaErrorConverter get() {
    // Each call reads all three providers. Every converter therefore gets whichever ur.a_2
    // instance that provider returns at that moment.
    return provideMfaErrorConverter(component, serializerProvider.get(), behaviorSubjectProvider.get(), analyticsTrackerProvider.get());
  }

  public static CacheStoreFactory create(ApiModule component,
      Provider<Serializer> serializerProvider,
      Provider<ur.a_2<Boolean>> behaviorSubjectProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new CacheStoreFactory(component, serializerProvider, behaviorSubjectProvider, analyticsTrackerProvider);
  }

  /**
   * Static form for callers that already hold the three values.
   */
  public static MfaErrorConverter provideMfaErrorConverter(ApiModule instance,
      Serializer serializer, ur.a_2<Boolean> behaviorSubject,
      AnalyticsTracker analyticsTracker) {
    return qq.e_2.e(instance.provideServiceErrorHandler(serializer, behaviorSubject, analyticsTracker));
  }
}
