/*
 * Builds the Retrofit service interfaces SmileToOnboardService and VideoConferenceService, each in
 * a secured and an unsecured variant. Each method receives a Retrofit selected by its @Named
 * parameter qualifier and calls Retrofit.create. A secured and an unsecured service therefore
 * differ only in which Retrofit, and thus which client configuration, backs them. Two static
 * counters are shared by all four methods and are rewritten on each call.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import javax.inject.Named;

import retrofit2.Retrofit;

public class RetrofitRestApiModule {
  // Counters that only drive the opaque branches below
  private static int callCounter = 1;
  private static int flowCounter;

  /**
   * The method-level name labels the binding that consumers request, and the parameter-level name
   * selects the Retrofit to inject. Both must match bindings that exist elsewhere in the graph.
   */
  @Named("smileToOnboardServiceSecured")
  @ApplicationScope
  public SmileToOnboardService providesSmileToOnboardService(@Named("securedRetrofit") final Retrofit retrofit) {
    int i = callCounter + 37;
    flowCounter = i % 128;
    int i2 = i % 2;
    // Retrofit.create returns a proxy implementing the interface, whose calls go through this
    // Retrofit's base URL and client. A new proxy is made each time the method runs.
    SmileToOnboardService smileToOnboardService = retrofit.create(SmileToOnboardService.class);
    int i3 = flowCounter + 13;
    callCounter = i3 % 128;
    int i4 = i3 % 2;
    return smileToOnboardService;
  }

  @Named("smileToOnboardServiceUnsecured")
  @ApplicationScope
  public SmileToOnboardService providesSmileToOnboardServiceUnsecure(@Named("unsecuredRetrofit") final Retrofit retrofit) {
    int i = flowCounter + 1;
    callCounter = i % 128;
    int i2 = i % 2;
    SmileToOnboardService smileToOnboardService = retrofit.create(SmileToOnboardService.class);
    int i3 = flowCounter + 31;
    callCounter = i3 % 128;
    int i4 = i3 % 2;
    return smileToOnboardService;
  }

  @Named("videoConferenceServiceSecured")
  @ApplicationScope
  public VideoConferenceService providesVideoConferenceService(@Named("securedRetrofit") final Retrofit retrofit) {
    int i = flowCounter + 125;
    callCounter = i % 128;
    int i2 = i % 2;
    VideoConferenceService videoConferenceService = retrofit.create(VideoConferenceService.class);
    int i3 = callCounter + 113;
    flowCounter = i3 % 128;
    int i4 = i3 % 2;
    return videoConferenceService;
  }

  @Named("videoConferenceServiceUnsecured")
  @ApplicationScope
  public VideoConferenceService providesVideoConferenceServiceUnsecure(@Named("unsecuredRetrofit") final Retrofit retrofit) {
    int i = callCounter + 101;
    flowCounter = i % 128;
    int i2 = i % 2;
    // Same interface as the secured video conference method, but built on the unsecured Retrofit.
    VideoConferenceService videoConferenceService = retrofit.create(VideoConferenceService.class);
    if (i2 != 0) {
      throw null;
    }
    return videoConferenceService;
  }
}
