package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.data.Event

/** One reported event with its data, as the repository publishes it on the SDK's event bus. */
data class EventResult(val event: Event, val data: Map<String, Any>)
