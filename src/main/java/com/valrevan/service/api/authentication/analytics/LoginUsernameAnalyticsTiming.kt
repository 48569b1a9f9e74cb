/*
 * Analytics timing whose superclass receives the fixed label "LoginUsername".
 */
package com.valrevan.service.api.authentication.analytics

import analytics2.Timing

class LoginUsernameAnalyticsTiming : Timing("LoginUsername")
