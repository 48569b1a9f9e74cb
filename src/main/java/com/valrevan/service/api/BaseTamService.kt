package com.valrevan.service.api

import analytics2.AnalyticsTracker

/**
 * Services calling TamAPI still supply their own getValrevanThrowable mapping.
 */
abstract class BaseTamService(
    protected val tamApi: TamAPI,
    analytics: AnalyticsTracker
) : BaseService(analytics)
