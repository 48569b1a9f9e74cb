/*
 * Channel response wrapper whose payload is a list of timing payment results.
 */
package com.valrevan.service.api.payment.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

import java.util.ArrayList

class TimingPaymentResultWrapperDto : ChannelResponseWrapperDto<ArrayList<TimingPaymentResultDto>>()
