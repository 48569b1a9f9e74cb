/*
 * Adapts ApiModule's error-converter method to Dagger's Factory contract. get collects a
 * Serializer, a Boolean BehaviorSubject and an AnalyticsTracker and forwards them, in that order,
 * to the static provideMfaErrorConverter. That method makes the module call and rejects a null
 * result. The module instance is fixed at construction and shared by every call; only what the
 * providers return varies from call to call.
 */
package app.di4;

import analytics2.AnalyticsTracker;
import app.provider.Serializer;
import app.service.converter.MfaErrorConverter;

import javax.inject.Provider;

/**
 * Supplies MfaErrorConverter. ApiModule.provideServiceErrorHandler builds it from a Serializer, a
 * io.reactivex.subjects.BehaviorSubject<Boolean> and an AnalyticsTracker.
 */
public final class CacheStoreFactory implements dagger.internal.Factory<MfaErrorConverter> {
  /**
   * Module whose provideServiceErrorHandler builds each converter; it is set once in the
   * constructor and reused by every get.
   */
  private final ApiModule component;

  private final Provider<Serializer> serializerProvider;

  private final Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> behaviorSubjectProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public CacheStoreFactory(ApiModule component, Provider<Serializer> serializerProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> behaviorSubjectProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.component = component;
    this.serializerProvider = serializerProvider;
    this.behaviorSubjectProvider = behaviorSubjectProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public MfaErrorConverter get() {
    // Each call reads all three providers. Every converter therefore gets whichever io.reactivex.subjects.BehaviorSubject
    // instance that provider returns at that moment.
    return provideMfaErrorConverter(component, serializerProvider.get(), behaviorSubjectProvider.get(), analyticsTrackerProvider.get());
  }

  public static CacheStoreFactory create(ApiModule component,
      Provider<Serializer> serializerProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> behaviorSubjectProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new CacheStoreFactory(component, serializerProvider, behaviorSubjectProvider, analyticsTrackerProvider);
  }

  /**
   * Static entry that takes values already resolved. A null from provideServiceErrorHandler
   * becomes a NullPointerException here instead of reaching callers.
   */
  public static MfaErrorConverter provideMfaErrorConverter(ApiModule instance,
      Serializer serializer, io.reactivex.subjects.BehaviorSubject<Boolean> behaviorSubject,
      AnalyticsTracker analyticsTracker) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideServiceErrorHandler(serializer, behaviorSubject, analyticsTracker));
  }
}
