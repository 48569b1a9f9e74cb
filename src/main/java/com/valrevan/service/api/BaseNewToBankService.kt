package com.valrevan.service.api

import analytics2.AnalyticsTracker

/**
 * Services calling NewToBankAPI still supply their own getValrevanThrowable mapping.
 */
abstract class BaseNewToBankService(
    protected val channelServicesAPI: NewToBankAPI,
    analytics: AnalyticsTracker
) : BaseService(analytics)
