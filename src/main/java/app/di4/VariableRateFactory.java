/*
 * Static helper that asks ServiceFactory.createVariableRateReviewService for a service built from
 * the V2 channel API and tracker, and throws NullPointerException if it returns null.
 */
package app.di4;

import analytics2.AnalyticsTracker;

import com.valrevan.service.api.ChannelServicesV2API;
import com.valrevan.service.api.vrr.VariableRateReviewService;

public final class VariableRateFactory {
  public static VariableRateReviewService createVariableRateReviewService(ServiceFactory instance,
      ChannelServicesV2API channelServicesV2API, AnalyticsTracker trackerV2) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createVariableRateReviewService(channelServicesV2API, trackerV2));
  }
}
