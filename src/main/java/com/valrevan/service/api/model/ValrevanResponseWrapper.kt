package com.valrevan.service.api.model

/**
 * A channel response whose data is of type T, for responses that add fields of their own.
 */
open class ValrevanResponseWrapper<T> : ChannelResponseWrapperDto<T>()
