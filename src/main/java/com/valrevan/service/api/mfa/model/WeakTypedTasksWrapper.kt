/*
 * Binds the channel response wrapper's type argument to a list of tasks.
 */
package com.valrevan.service.api.mfa.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class WeakTypedTasksWrapper : ChannelResponseWrapperDto<List<WeakTypedTask>>()
