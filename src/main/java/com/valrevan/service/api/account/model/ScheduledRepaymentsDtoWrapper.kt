/*
 * Binds the generic channel response wrapper to a list of scheduled payments.
 */
package com.valrevan.service.api.account.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class ScheduledRepaymentsDtoWrapper : ChannelResponseWrapperDto<List<ScheduledPayment>>()
