package com.valrevan.service.api

import analytics2.AnalyticsTracker

/**
 * Services calling ChannelServicesAPI still supply their own getValrevanThrowable mapping.
 */
abstract class BaseChannelService(
    protected val channelServicesAPI: ChannelServicesAPI,
    analytics: AnalyticsTracker
) : BaseService(analytics)
