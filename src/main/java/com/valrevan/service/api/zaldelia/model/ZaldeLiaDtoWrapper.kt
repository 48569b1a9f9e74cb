/*
 * ChannelResponseWrapperDto typed to a ZaldeLiaDto payload. It adds no members of its own.
 */
package com.valrevan.service.api.zaldelia.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class ZaldeLiaDtoWrapper : ChannelResponseWrapperDto<ZaldeLiaDto>()
