package com.telrofen.welcome_sdk.analytics.data

/** An event from outside the SDK's own screens, reported into the interview under its name. */
class ExternalEvent(val eventName: String)

/** The interview event that [event] is recorded as. */
fun toInterviewEvent(event: ExternalEvent): InterviewEvent = InterviewEvent(event.eventName)
