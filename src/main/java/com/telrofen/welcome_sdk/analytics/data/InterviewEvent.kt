package com.telrofen.welcome_sdk.analytics.data

import com.telrofen.welcome_sdk.results.InterviewEventResult

/** One event of the interview, as the SDK's screens report it and send it to the server. */
class InterviewEvent(val eventName: String)

/** The event as the SDK hands it to the app's listener. */
fun InterviewEvent.toInterviewEventResult(): InterviewEventResult = InterviewEventResult(eventName)
