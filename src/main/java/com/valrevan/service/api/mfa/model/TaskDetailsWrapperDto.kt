/*
 * Fixes the generic channel response wrapper's type argument to List<TaskDto>.
 */
package com.valrevan.service.api.mfa.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class TaskDetailsWrapperDto : ChannelResponseWrapperDto<List<TaskDto>>()
