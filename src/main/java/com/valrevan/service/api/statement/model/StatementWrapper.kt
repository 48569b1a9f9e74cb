/*
 * Specializes ChannelResponseWrapperDto so that its payload is a list of StatementDto.
 */
package com.valrevan.service.api.statement.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class StatementWrapper : ChannelResponseWrapperDto<List<StatementDto>>()
