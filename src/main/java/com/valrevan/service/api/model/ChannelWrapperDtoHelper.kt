/*
 * Declares a singleton object with no members of its own.
 */
package com.valrevan.service.api.model

object ChannelWrapperDtoHelper
