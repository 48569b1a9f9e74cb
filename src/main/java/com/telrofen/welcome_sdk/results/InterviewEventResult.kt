package com.telrofen.welcome_sdk.results

/** An interview event as the app's listener receives it. */
class InterviewEventResult(val eventName: String)
