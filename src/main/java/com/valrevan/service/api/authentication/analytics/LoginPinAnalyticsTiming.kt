/*
 * Analytics timing whose superclass receives the fixed label "LoginPin".
 */
package com.valrevan.service.api.authentication.analytics

import analytics2.Timing

class LoginPinAnalyticsTiming : Timing("LoginPin")
